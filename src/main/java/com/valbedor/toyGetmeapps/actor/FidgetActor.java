/*
 * A scene2d actor drawn as its sprite: each draw copies the actor's position and rotation onto the
 * sprite and re-centres the origin, so turns pivot on its middle.
 */
package com.valbedor.toyGetmeapps.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FidgetActor extends Actor {
	Sprite sprite;
	
	public FidgetActor(Sprite sprite){
		super();
		this.sprite = sprite;
	}
	@Override
	 public void draw(Batch batch, float parentAlpha){	 
		sprite.setOriginCenter();
		sprite.setPosition(getX(), getY());
	    sprite.setRotation(this.getRotation()); 
	    sprite.draw(batch);
	}
}
