/*
 * Drives the player's paddle: a kinematic Box2D body sized to the bar texture, whose sprite is
 * moved onto the body each frame. moveLeft and moveRight only set a direction of -1 or 1. update
 * turns that direction into a horizontal velocity and clears it at the 0 and 480 pixel edges. Body
 * coordinates are sprite pixels divided by 100, so update must run after each physics step to keep
 * the drawn sprite on the body.
 */
package com.fenrotia.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.fenrotia.Main;

public class Bar {
    private Body body;
    private Sprite sprite;
    private int direction;
    public Bar(World world){
        sprite = new Sprite(Main.assetManager.barTexture);
        direction = 0;
        // x is the sprite's left edge, so the body centre lands on the 240-pixel midline of the
        // 480-wide view; y equal to the sprite height lifts the bar's bottom one bar-height above
        // the bottom of the view.
        defineBody(world, 240 - sprite.getWidth() / 2, sprite.getHeight());
    }
    public void update(){
        // Each stop applies only while moving toward the edge being touched, so a press the other
        // way still moves the bar away from a wall.
        if(getSprite().getX() <= 0 && direction == -1 )
            direction = 0;
        if(getSprite().getX() + getSprite().getWidth() >= 480 && direction == 1)
            direction = 0;
        // Velocity is speed times direction, so direction 0 halts the bar; the current vertical
        // velocity is passed through unchanged.
        body.setLinearVelocity(Main.actionResolver.getBarSpeed() * direction, body.getLinearVelocity().y);
        getSprite().setPosition((body.getPosition().x * 100) - getSprite().getWidth() / 2, (body.getPosition().y * 100) - getSprite().getHeight() / 2);
    }
    public Sprite getSprite() {
        return sprite;
    }
    public void moveRight() {
        direction = 1;
    }
    public void moveLeft() {
        direction = -1;
    }
    private void defineBody(World world, float x, float y){
        BodyDef bodyDef = new BodyDef();
        // A kinematic body ignores gravity and is not pushed by collisions; it moves only by the
        // velocity set in update.
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        bodyDef.position.set((x + getSprite().getWidth() / 2) / 100, (y + getSprite().getHeight() / 2) / 100);

        body = world.createBody(bodyDef);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox((getSprite().getWidth() / 2) / 100
                ,(getSprite().getHeight() / 2) / 100);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1;
        fixtureDef.restitution = 0;
        fixtureDef.filter.categoryBits = 3;
        body.createFixture(fixtureDef);
        shape.dispose();
    }
}
