/*
 * Creates one falling object for the game: either a random texture from the fruit list or the
 * single non-fruit texture, backed by a dynamic Box2D body that gravity pulls down. The fruit flag
 * picks both the texture and the fixture's category bits. update copies the body's position into
 * the sprite's pixel position, scaled by 100 and offset by half the sprite size.
 */
package com.fenrotia.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.fenrotia.Main;

import java.util.Random;

public class Fruit{
    private Body body;
    private Sprite sprite;
    private boolean fruit;
    public Fruit(World world, boolean fruit){
        if(fruit)
            sprite = new Sprite(Main.assetManager.fruitsTexture.get(new Random().nextInt(Main.assetManager.fruitsTexture.size())));
        else
            sprite = new Sprite(Main.assetManager.notFruitTexture);
        // Must be set before defineBody, which picks the collision category from it.
        this.fruit = fruit;
        // The random x keeps the whole sprite inside the 480-pixel width; y of 800 puts the
        // sprite's bottom edge at the top of the 800-pixel view, so each object enters from just
        // above it.
        defineBody(world, MathUtils.random(0, 480 - sprite.getWidth()), 800);
        // Places the sprite on the new body at once, so it is not drawn at the origin before the
        // first frame update.
        update();
    }

    public void update() {
        getSprite().setPosition((body.getPosition().x * 100) - getSprite().getWidth() / 2, (body.getPosition().y * 100) - getSprite().getHeight() / 2);
    }

    public Sprite getSprite() {
        return sprite;
    }

    public boolean isFruit() {
        return fruit;
    }

    public Body getBody() {
        return body;
    }

    private void defineBody(World world, float x, float y){
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set((x + getSprite().getWidth() / 2) / 100, (y + getSprite().getHeight() / 2)/ 100);

        body = world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox((getSprite().getWidth() / 2) / 100
                ,(getSprite().getHeight() / 2) / 100);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 10;
        // Fruit fixtures get category 1 and non-fruit fixtures category 2, so the two kinds carry
        // different bits from each other and from the bar's 3.
        if(fruit)
            fixtureDef.filter.categoryBits = 1;
        else
            fixtureDef.filter.categoryBits = 2;
        body.createFixture(fixtureDef);
        shape.dispose();
    }

}
