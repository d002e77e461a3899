/*
 * Loads every texture, the music track and the font file in the constructor, so creating one
 * instance does all the loading at once, and callers then read the public fields directly. Fruit
 * textures come from listing a folder, so how many there are and their order follow that listing.
 * After loading, each texture gets linear filtering for both shrinking and enlarging.
 */
package com.fenrotia.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

/**
 * Loads the textures, music and font used by the game.
 */


public class AssetManager {
    public Texture gameBackgroundTexture;
    public Texture menuBackgroundTexture;
    public Texture gameOverBackgroundTexture;
    /**
     * Filled in folder-listing order by the constructor; it stays empty if the fruits folder lists
     * no files.
     */
    public ArrayList<Texture> fruitsTexture = new ArrayList<Texture>();
    public Texture notFruitTexture;
    public Texture barTexture;
    public Texture heartTexture;
    public Texture playButtonTexture;
    public Texture menuButtonTexture;
    public Texture restartButtonTexture;
    public Texture leaderBoardButtonTexture;
    public Texture soundOnButtonTexture;
    public Texture soundOffButtonTexture;


    public Music music;

    /**
     * Kept as a file handle rather than a built font, so whoever draws text must create the font
     * from this handle.
     */
    public FileHandle fontFile;



    /**
     * Uses Gdx.files and Gdx.audio, so it must run only after the libGDX application has started.
     */
    public AssetManager(){
        gameBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/gameBackground.png"));
        menuBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/menuBackground.png"));
        gameOverBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/gameOverBackground.png"));
        // Every file in the fruits folder becomes a fruit texture
        FileHandle[] files = Gdx.files.internal("data/sprites/fruits").list();
        // Each listed entry is loaded as a texture, so the folder should hold only image files;
        // the path is rebuilt from the folder prefix plus the entry's name.
        for (FileHandle file : files) {
            fruitsTexture.add(new Texture(Gdx.files.internal("data/sprites/fruits/"+file.name())));

        }
        notFruitTexture = new Texture(Gdx.files.internal("data/sprites/notFruit/notFruit.png"));
        barTexture = new Texture(Gdx.files.internal("data/sprites/bar/bar.png"));
        heartTexture = new Texture(Gdx.files.internal("data/sprites/heart/heart.png"));
        playButtonTexture = new Texture(Gdx.files.internal("data/buttons/playButton.png"));
        menuButtonTexture = new Texture(Gdx.files.internal("data/buttons/menuButton.png"));
        restartButtonTexture = new Texture(Gdx.files.internal("data/buttons/restartButton.png"));
        leaderBoardButtonTexture = new Texture(Gdx.files.internal("data/buttons/leaderBoardButton.png"));
        soundOnButtonTexture = new Texture(Gdx.files.internal("data/buttons/soundOnButton.png"));
        soundOffButtonTexture = new Texture(Gdx.files.internal("data/buttons/soundOffButton.png"));
        // The music is only created here; nothing in this class starts playing it.
        music = Gdx.audio.newMusic(Gdx.files.internal("data/music/music.ogg"));

        fontFile = Gdx.files.internal("data/font/font.ttf");

        // Linear filtering for both minification and magnification smooths textures drawn at a
        // scale other than their native size.
        gameBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameOverBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Covers every fruit texture, however many the folder listing produced.
        for (Texture fruitTexture : fruitsTexture) {
            fruitTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        notFruitTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        barTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        heartTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        playButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        restartButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        leaderBoardButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOnButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOffButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }



}
