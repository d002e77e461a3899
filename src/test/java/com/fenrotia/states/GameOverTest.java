/*
 * Checks the game-over screen by pushing it straight onto the manager over the menu with a given
 * score, then checking the saved preferences and the calls made on the services spy.
 */
package com.fenrotia.states;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.fenrotia.Main;
import org.junit.jupiter.api.Test;

class GameOverTest extends GameHarness {
    void gameOver(int score) {
        GameStateManager gsm = field(main, "gsm");
        gsm.push(new GameOverState(gsm, score));
    }

    @Test
    void leaderBoardSignsInAndSubmitsTheHighScore() {
        Main.prefs.putInteger("highScore", 7);
        touch(360, 170);
        assertTrue(services.isConnect());
        verify(services).googlePlaySubmit(7);
        gameOver(3);
        // The game-over touch submits the stored best of 7 again, not the round's 3.
        touch(360, 80);
        verify(services, times(2)).googlePlaySubmit(7);
    }

    @Test
    void highScoreIsSavedOnlyWhenBeaten() {
        gameOver(5);
        // This is asserted with no frame rendered, so building the state already saves the score.
        assertEquals(5, Main.prefs.getInteger("highScore"));
        gameOver(3);
        assertEquals(5, Main.prefs.getInteger("highScore"));
        // the menu's banner, then one for each game over
        verify(services, times(3)).showAds(true);
    }

    @Test
    void restartStartsARoundAndMenuGoesBack() {
        gameOver(1);
        touch(240, 210);
        verify(services).showAds(false);
        assertInstanceOf(PlayState.class, top());
        gameOver(1);
        touch(120, 80);
        assertInstanceOf(MenuState.class, top());
    }

    @Test
    void interstitialComesOnEveryThirdGameOver() {
        gameOver(0);
        gameOver(0);
        gameOver(0);
        // With adCount reset to 1 and a frequency of 3, three game overs bring one interstitial
        // and a fourth brings a second.
        verify(services, times(1)).showInterAds();
        gameOver(0);
        verify(services, times(2)).showInterAds();
    }
}
