package com.fenrotia.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Category 3 is the bar, 1 a fruit and 2 a non-fruit. A fruit touching the bar is flagged as
 * bullet, which PlayState counts as caught; a non-fruit touching the bar ends the round.
 */
public class WorldContactListener implements ContactListener {
    public boolean gameOver;

    @Override
    public void beginContact(Contact contact) {
        Fixture a = contact.getFixtureA();
        Fixture b = contact.getFixtureB();
        if (b.getFilterData().categoryBits == 3) {
            Fixture swap = a;
            a = b;
            b = swap;
        }
        if (a.getFilterData().categoryBits != 3)
            return;
        if (b.getFilterData().categoryBits == 1)
            b.getBody().setBullet(true);
        else if (b.getFilterData().categoryBits == 2)
            gameOver = true;
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
