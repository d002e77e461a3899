/*
 * Shows the main menu with play, sound and leaderboard buttons and keeps the looping background
 * music in step with the stored music preference. The constructor picks the sound button's texture
 * from that preference and starts or pauses the music to match. Each later tap on the sound button
 * flips the preference, flushes it, and updates both the texture and the music. Play hides banner
 * ads and pushes a new game; the leaderboard button submits the stored best score when a
 * connection is available.
 */
package com.fenrotia.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.Main;
import com.fenrotia.utils.Button;

public class MenuState extends State {
    private Texture background;
    private Button playButton;
    private Button soundButton;
    private Button leaderBoardButton;
    public MenuState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false, 480, 800);
        background = Main.assetManager.menuBackgroundTexture;
        playButton = new Button(150, 270, Main.assetManager.playButtonTexture);
        // The isPlaying checks keep a track that is already running from restarting when the menu
        // is entered again.
        if(Main.prefs.getBoolean("music")) {
            soundButton = new Button(60, 130, Main.assetManager.soundOnButtonTexture);
            if(!Main.assetManager.music.isPlaying()){
                // Looping is set before play, so the track repeats for as long as music stays
                // enabled.
                Main.assetManager.music.setLooping(true);
                Main.assetManager.music.play();
            }
        }else {
            soundButton = new Button(60, 130, Main.assetManager.soundOffButtonTexture);
            if(Main.assetManager.music.isPlaying()){
                Main.assetManager.music.pause();
            }
        }
        leaderBoardButton = new Button(300, 130, Main.assetManager.leaderBoardButtonTexture);
        // Banner ads show while the menu is up; the play branch below turns them off before a
        // round begins.
        Main.actionResolver.showAds(true);
    }

    private void handleInput() {
        if (Gdx.input.justTouched()) {
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
            // Same pixel-to-camera mapping as the game-over screen: y is flipped because touch
            // coordinates start at the top edge.
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / cam.viewportHeight));

            if(playButton.isClicked(x, y)){
                Main.actionResolver.showAds(false);
                gsm.push(new PlayState(gsm));
            }else if(soundButton.isClicked(x, y)){
                // The stored flag, not the button texture, decides the new state; each branch
                // changes the texture, the saved value and the music together.
                if(Main.prefs.getBoolean("music")) {
                    soundButton.setTexture(Main.assetManager.soundOffButtonTexture);
                    Main.prefs.putBoolean("music", false);
                    // Flushing writes the choice at once, so it is kept if the app is closed.
                    Main.prefs.flush();
                    if(Main.assetManager.music.isPlaying())
                        Main.assetManager.music.pause();
                }else {
                    soundButton.setTexture(Main.assetManager.soundOnButtonTexture);
                    Main.prefs.putBoolean("music", true);
                    Main.prefs.flush();
                    if(!Main.assetManager.music.isPlaying()){
                        Main.assetManager.music.setLooping(true);
                        Main.assetManager.music.play();
                    }
                }
            }else if(leaderBoardButton.isClicked(x, y)){
                if(Main.actionResolver.isConnect()){
                    Main.actionResolver.googlePlaySubmit(Main.prefs.getInteger("highScore"));
                    Main.actionResolver.connect(true);
                }else{
                    Main.actionResolver.connect(true);
                    if(Main.actionResolver.isConnect()){
                        Main.actionResolver.googlePlaySubmit(Main.prefs.getInteger("highScore"));
                        Main.actionResolver.connect(true);
                    }
                }
            }
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
        cam.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(background, 0f, 0f);
        sb.draw(playButton.getTexture(), playButton.getPosition().x, playButton.getPosition().y);
        sb.draw(soundButton.getTexture(), soundButton.getPosition().x, soundButton.getPosition().y);
        sb.draw(leaderBoardButton.getTexture(), leaderBoardButton.getPosition().x, leaderBoardButton.getPosition().y);
        sb.end();
    }

    @Override
    public void dispose() {
        background.dispose();
        playButton.dispose();
        soundButton.dispose();
        leaderBoardButton.dispose();
    }
}
