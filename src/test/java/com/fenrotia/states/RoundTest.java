package com.fenrotia.states;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.fenrotia.sprites.Bar;
import com.fenrotia.sprites.Fruit;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RoundTest extends GameHarness {
    PlayState round;
    List<Fruit> items;

    @BeforeEach
    void play() {
        touch(240, 310);
        round = (PlayState) top();
        items = field(round, "fruits");
    }

    /** One frame that moves the round's clock on by the given seconds, then a frozen clock. */
    void passSeconds(float seconds) {
        delta = seconds;
        frames(1);
        delta = 0;
    }

    /** Moves the item to x (metres), keeping its height. */
    void place(Fruit item, float x) {
        item.getBody().setTransform(x, item.getBody().getPosition().y, 0);
    }

    @Test
    void barFollowsTheTouchedHalfAndStopsAtTheEdges() {
        Sprite bar = ((Bar) field(round, "bar")).getSprite();
        hold(100, 400, 10);
        assertTrue(bar.getX() < 190);
        hold(100, 400, 120);
        assertEquals(0, bar.getX(), 10);
        hold(400, 400, 120);
        assertEquals(380, bar.getX(), 10);
    }

    @Test
    void itemsSpawnMoreOftenAsTimeGoesOn() {
        passSeconds(5);
        assertTrue(items.isEmpty());
        passSeconds(5);
        assertEquals(2, items.size());
        passSeconds(5);
        assertEquals(4, items.size());
        assertEquals(2, items.stream().filter(Fruit::isFruit).count());
    }

    @Test
    void aFruitOnTheBarIsRemovedAndScores() {
        passSeconds(6);
        place(items.get(0), 2.4f);
        frames(120);
        assertTrue(items.isEmpty());
        assertEquals(1, (int) field(round, "score"));
        assertEquals("1", ((Label) field(round, "scoreLabel")).getText().toString());
    }

    @Test
    void aNonFruitOnTheBarEndsTheRound() {
        passSeconds(8);
        for (Fruit item : items)
            place(item, item.isFruit() ? 0.5f : 2.4f);
        frames(120);
        assertInstanceOf(GameOverState.class, top());
    }

    @Test
    void aMissedFruitCostsALifeAndAMissedNonFruitNone() {
        // A fruit comes at 6 s, and a fruit and a non-fruit at 12 s and at 18 s.
        for (int life = 2; life >= 0; life--) {
            passSeconds(6);
            for (Fruit item : items)
                place(item, item.isFruit() ? 0.5f : 4.3f);
            frames(150);
            // A dropped item takes its body out of the world; the bar's body stays.
            assertEquals(items.size() + 1, ((World) field(round, "world")).getBodyCount());
            if (life > 0)
                assertEquals(life, (int) field(round, "life"));
        }
        assertInstanceOf(GameOverState.class, top());
    }
}
