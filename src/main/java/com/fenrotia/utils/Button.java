package com.fenrotia.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * A texture at a position of the 480x800 view that reports touches inside it.
 */
public class Button {
    private Vector2 position;
    private Texture texture;

    public Button(int x, int y, Texture texture) {
        position = new Vector2(x, y);
        this.texture = texture;
    }

    public Texture getTexture() {
        return texture;
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    public Vector2 getPosition() {
        return position;
    }

    public boolean isClicked(int x, int y) {
        return x >= position.x && x <= position.x + texture.getWidth()
                && y >= position.y && y <= position.y + texture.getHeight();
    }

    /** Frees nothing: the textures belong to the asset manager and other screens draw them too. */
    public void dispose() {
    }
}
