package com.fenrotia.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * A stack of states; only the top one is updated and rendered. Pushing disposes nothing, since
 * the state that pushes goes on with its update afterwards.
 */
public class GameStateManager {
    private Stack<State> states = new Stack<State>();

    public void push(State state) {
        states.push(state);
    }

    public void update(float dt) {
        states.peek().update(dt);
    }

    public void render(SpriteBatch sb) {
        states.peek().render(sb);
    }
}
