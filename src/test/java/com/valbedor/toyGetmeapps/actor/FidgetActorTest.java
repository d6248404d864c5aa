/*
 * Checks that FidgetActor.draw hands its sprite's vertex array to the batch exactly once, with the
 * sprite turned by the actor's rotation.
 */
package com.valbedor.toyGetmeapps.actor;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class FidgetActorTest {

	@Test
	public void drawsTheSpriteOnceTurnedByTheActorRotation() {
		// This sprite has no texture, so the batch receives a null texture, which isNull()
		// matches.
		Sprite sprite = new Sprite();
		sprite.setSize(100, 50);
		FidgetActor actor = new FidgetActor(sprite);
		actor.setRotation(30);
		Batch batch = mock(Batch.class);
		ArgumentCaptor<float[]> vertices = ArgumentCaptor.forClass(float[].class);

		actor.draw(batch, 1);

		// Twenty floats cover four vertices, with x, y, colour, u and v for each.
		verify(batch).draw(isNull(), vertices.capture(), eq(0), eq(20));
		// Indices 0 and 1 hold the first vertex's x and y, and 15 and 16 hold the fourth vertex's,
		// so atan2 of their difference gives the edge angle in radians.
		float[] v = vertices.getValue();
		// the bottom edge runs from the first vertex to the fourth
		assertEquals(30, Math.toDegrees(Math.atan2(v[16] - v[1], v[15] - v[0])), 0.01);
	}
}
