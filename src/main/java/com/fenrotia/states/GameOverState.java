/*
 * Shows the end-of-round screen. It stores a new best score in preferences and lays out the score
 * and best score in a scene2d table, drawn over a background with restart, menu and leaderboard
 * buttons. On creation it also advances the shared ad counter, may show an interstitial ad and
 * turns banner ads on. Each update maps a fresh touch into the 480x800 camera space and either
 * pushes the matching state or calls the leaderboard service.
 */
package com.fenrotia.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.fenrotia.Main;
import com.fenrotia.utils.Button;

class GameOverState extends State {
    private Texture background;
    private Button restartButton;
    private Button menuButton;
    private Button leaderBoardButton;
    private Stage stage;
    private BitmapFont font;
    GameOverState(GameStateManager gsm, int score) {
        super(gsm);
        cam.setToOrtho(false, 480, 800);
        // The best-score label below reads the stored value back, so the new value must be stored
        // and flushed first; a score equal to the stored one leaves it as it is.
        if(Main.prefs.getInteger("highScore") < score) {
            Main.prefs.putInteger("highScore", score);
            Main.prefs.flush();
        }
        background = Main.assetManager.gameOverBackgroundTexture;
        restartButton = new Button(150, 170, Main.assetManager.restartButtonTexture);
        menuButton = new Button(60, 40, Main.assetManager.menuButtonTexture);
        leaderBoardButton = new Button(300, 40, Main.assetManager.leaderBoardButtonTexture);

        stage = new Stage();

        Table table = new Table();
        table.top();
        table.setFillParent(true);

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Main.assetManager.fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 80;

        // The generator is needed only to build the font, so it is disposed at once; the font
        // lives on until dispose.
        font = generator.generateFont(parameter);
        generator.dispose();

        Label scoreLabel = new Label("Score: " + score, new Label.LabelStyle(font, Color.BLACK));
        Label bestScoreLabel = new Label("Best Score: " + Main.prefs.getInteger("highScore"), new Label.LabelStyle(font, Color.BLACK));

        // Converts the 80-unit gap from the 800-high camera into screen pixels: on a
        // 1600-pixel-tall screen the padding is 160.
        table.align(Align.center).padBottom(80 * (Gdx.graphics.getHeight() / cam.viewportHeight));

        table.add(scoreLabel);
        table.row();
        table.add(bestScoreLabel);

        stage.addActor(table);

        // Must run before the check below, because on the call where the counter is 1 it resets
        // the interstitial-closed flag that the check reads.
        handleInterAd();

        if(!Main.actionResolver.wasInterClosed())
            Main.actionResolver.showInterAds();

        Main.actionResolver.showAds(true);
    }

    private void handleInput() {
        if (Gdx.input.justTouched()) {
            // Scales screen pixels to camera units and flips y, because touch y grows downward: on
            // a 960x1600 screen a touch at (480, 400) becomes (240, 600).
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / cam.viewportHeight));

            if(restartButton.isClicked(x, y)){
                Main.actionResolver.showAds(false);
                gsm.push(new PlayState(gsm));
            }else if(menuButton.isClicked(x, y)){
                gsm.push(new MenuState(gsm));
            }else if(leaderBoardButton.isClicked(x, y)){
                // If not yet connected, connect(true) is called first, and the score is submitted
                // only if isConnect reports a connection right after that call.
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
        sb.draw(restartButton.getTexture(), restartButton.getPosition().x, restartButton.getPosition().y);
        sb.draw(menuButton.getTexture(), menuButton.getPosition().x, menuButton.getPosition().y);
        sb.draw(leaderBoardButton.getTexture(), leaderBoardButton.getPosition().x, leaderBoardButton.getPosition().y);
        sb.end();
        // Drawn after the batch ends, so the labels appear on top of the background and the
        // buttons.
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
        font.dispose();
    }

    /**
     * Cycles Main.adCount from 1 up to the interstitial frequency and back to 1. With a frequency
     * of 3 the counter goes 1, 2, 3, 1, so the reset call runs on every third game over.
     */
    private void handleInterAd(){
        if(Main.adCount == 1) {
            Main.actionResolver.resetInterClosed();
            Main.adCount++;
        }
        else if(Main.adCount == Main.actionResolver.getInterAdFrequency())
            Main.adCount = 1;
        else
            Main.adCount++;
    }
}
