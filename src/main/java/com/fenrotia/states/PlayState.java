/*
 * Runs one round of the game. Fruit and non-fruit objects fall under Box2D gravity, the player
 * slides a bar by touching either half of the screen, and a label shows the score. update handles
 * input, spawns objects at rates that rise with elapsed time, scores bodies flagged as bullets,
 * and takes a life when a fruit falls off the bottom. render advances the physics one fixed step,
 * then draws the synced sprites, the hearts and the score overlay. Running out of lives, or the
 * contact listener's gameOver flag, pushes the game-over screen with the score.
 */
package com.fenrotia.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.fenrotia.Main;
import com.fenrotia.sprites.Bar;
import com.fenrotia.sprites.Fruit;
import com.fenrotia.utils.WorldContactListener;

import java.util.ArrayList;

class PlayState extends State {
    private float time;
    private Texture background;
    private World world;
    private int life;
    private Texture heart;
    private ArrayList<Fruit> fruits;
    private float fruitPerSecond;
    private float lastFriendlyObjectTime;
    private float lastEnemyObjectTime;
    private int score;
    private Bar bar;
    private WorldContactListener worldContactListener;
    private Stage stage;
    private Label scoreLabel;
    private BitmapFont font;

    PlayState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false, 480, 800);
        background = Main.assetManager.gameBackgroundTexture;
        // Gravity is -9 along y in body units; the second argument lets bodies at rest sleep.
        world = new World(new Vector2(0, -9), true);
        life = 3;
        heart = Main.assetManager.heartTexture;
        fruits = new ArrayList<>();
        fruitPerSecond = 1f;
        lastFriendlyObjectTime = 0f;
        lastEnemyObjectTime = 0f;
        score = 0;
        bar = new Bar(world);
        worldContactListener = new WorldContactListener();
        world.setContactListener(worldContactListener);

        stage = new Stage();

        Table table = new Table();
        table.top();
        table.setFillParent(true);

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Main.assetManager.fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 80;

        font = generator.generateFont(parameter);
        generator.dispose();

        scoreLabel = new Label(score + "", new Label.LabelStyle(font, Color.BLACK));

        table.add(scoreLabel).expandX().padTop(65 * (Gdx.graphics.getHeight() / cam.viewportHeight));
        table.row();

        stage.addActor(table);
    }

    private void spawnFruit() {
        fruits.add(new Fruit(world, true));

        lastFriendlyObjectTime = time;
    }

    private void spawnNotFruit() {
        fruits.add(new Fruit(world, false));

        lastEnemyObjectTime = time;
    }

    private void handleInput(){
        int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
        if(Gdx.input.isTouched()){
            // A held touch on the left half moves the bar left, otherwise right. Letting go does
            // not reset the direction, so the bar keeps moving until Bar.update stops it at an
            // edge.
            if(x < 240) bar.moveLeft();
            else bar.moveRight();
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
        if(life <= 0)
            gsm.push(new GameOverState(gsm, score));
        time += dt;
        final float FRUIT_PER_SECOND_FRIENDLY = 0.0325f;
        final float FRUIT_PER_SECOND_ENEMY = 0.01625f;
        // The allowed gap shrinks as time grows: a fruit spawns once the time since the last one
        // exceeds 1 / (0.0325 * time). So the first fruit comes after about 5.5 s, and at 100 s
        // one spawns about every 0.31 s. Non-fruits use half the rate, so the first comes after
        // about 7.8 s.
        if (time - lastFriendlyObjectTime > fruitPerSecond / (time * FRUIT_PER_SECOND_FRIENDLY))
            spawnFruit();
        if (time - lastEnemyObjectTime > fruitPerSecond / (time * FRUIT_PER_SECOND_ENEMY))
            spawnNotFruit();
        if(!fruits.isEmpty()) {
            for(int i = 0; i < fruits.size(); i++) {
                // A body marked as a bullet is destroyed and removed, and adds one point. The
                // break limits this to one body per frame, and it means the element that shifts
                // into index i after the removal is not skipped.
                if(fruits.get(i).getBody().isBullet()) {
                    world.destroyBody(fruits.get(i).getBody());
                    fruits.get(i).getBody().setUserData(null);
                    score++;
                    fruits.remove(i);
                    break;
                }
            }
        }
        if(worldContactListener.gameOver)
            gsm.push(new GameOverState(gsm, score));

        // Only the oldest object, at index 0, is checked for leaving the bottom, once per frame; a
        // missed non-fruit costs no life.
        if(!fruits.isEmpty()){
            if((fruits.get(0).getSprite().getY() + fruits.get(0).getSprite().getHeight()) < 0) {
                if(fruits.get(0).isFruit()) life--;
                world.destroyBody(fruits.get(0).getBody());
                fruits.remove(0);
            }
        }
        scoreLabel.setText(score + "");
        cam.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        // A fixed 1/60 s step with 6 velocity and 2 position iterations, whatever dt is. It runs
        // before the sprites are synced, so they match the new body positions.
        world.step(1/60f, 6, 2);
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(background, 0, 0);
        bar.update();
        bar.getSprite().draw(sb);
        for (Fruit f : fruits) {
            f.update();
            f.getSprite().draw(sb);
        }
        // Hearts run left to right with a 5-pixel gap: with a 40-pixel-wide heart they sit at x =
        // 20, 65 and 110.
        for(int i = 0; i < life; i++)
            sb.draw(heart, 20 + (5 + heart.getWidth()) * i,  630);
        sb.end();
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
        font.dispose();
        world.dispose();
    }
}
