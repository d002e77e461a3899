/*
 * Drives the menu by touching view points and checks the screen that follows, the banner call and
 * the saved sound choice.
 */
package com.fenrotia.states;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import com.fenrotia.Main;
import com.fenrotia.utils.Button;
import org.junit.jupiter.api.Test;

class MenuTest extends GameHarness {
    @Test
    void playHidesTheBannerAndStartsARound() {
        touch(240, 310);
        verify(services).showAds(false);
        assertInstanceOf(PlayState.class, top());
    }

    @Test
    void soundButtonFlipsTheSavedChoiceAndItsTexture() {
        // An unset music preference reads false, so the first touch makes it true.
        touch(120, 170);
        assertTrue(Main.prefs.getBoolean("music"));
        // Rebuilding Main puts a new menu on top, which must pick its button texture from the
        // saved choice.
        main.create();
        Button sound = field(top(), "soundButton");
        assertSame(Main.assetManager.soundOnButtonTexture, sound.getTexture());
        touch(120, 170);
        assertFalse(Main.prefs.getBoolean("music"));
        assertSame(Main.assetManager.soundOffButtonTexture, sound.getTexture());
    }
}
