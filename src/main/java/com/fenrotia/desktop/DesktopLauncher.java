package com.fenrotia.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fenrotia.Main;

/**
 * Starts the game in a desktop window, with the assets/ folder as the working directory.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Fruit catcher");
        config.setWindowedMode(600, 1000);
        new Lwjgl3Application(new Main(new ServicesStandIn()), config);
    }
}
