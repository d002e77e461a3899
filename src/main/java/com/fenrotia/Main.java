package com.fenrotia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.states.GameStateManager;
import com.fenrotia.states.MenuState;
import com.fenrotia.utils.ActionResolver;
import com.fenrotia.utils.AssetManager;

/**
 * The libGDX application: loads the assets and preferences, then runs the state stack from the
 * menu. The platform's launcher hands in its ActionResolver.
 */
public class Main extends ApplicationAdapter {
    public static AssetManager assetManager;
    public static Preferences prefs;
    public static ActionResolver actionResolver;
    // Cycles through 1..getInterAdFrequency() in GameOverState.handleInterAd
    public static int adCount = 1;
    private SpriteBatch batch;
    private GameStateManager gsm;

    public Main(ActionResolver actionResolver) {
        Main.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        assetManager = new AssetManager();
        prefs = Gdx.app.getPreferences("com.fenrotia.settings");
        batch = new SpriteBatch();
        gsm = new GameStateManager();
        gsm.push(new MenuState(gsm));
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gsm.update(Gdx.graphics.getDeltaTime());
        gsm.render(batch);
    }
}
