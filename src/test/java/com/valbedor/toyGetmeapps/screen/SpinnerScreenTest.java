/*
 * Drives SpinnerScreen through a headless GameApp with touch events and render() calls. It checks
 * the rotation speed, which sprite is shown and the drawn size. Input reaches the screen either
 * through the processor GameApp registered or through the screen's own touch methods.
 */
package com.valbedor.toyGetmeapps.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.bozaci.commons.IAdsController;
import com.valbedor.toyGetmeapps.GameApp;
import com.valbedor.toyGetmeapps.Headless;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class SpinnerScreenTest {

	@Test
	public void dragSpinsTheTwoArmedSpinnerAndFrictionSlowsIt() throws InterruptedException {
		GameApp game = Headless.createGame(mock(IAdsController.class));
		SpinnerScreen screen = (SpinnerScreen) game.getScreen();
		// 612 of the 720-wide world on the 640-pixel-tall test screen too
		assertEquals(612f, screen.spinner.getBoundingRectangle().width, 1f);
		// Captures the processor registered on this game's Gdx.input mock; each createGame
		// installs a new mock, so only this game's registration is seen.
		ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input).setInputProcessor(processor.capture());

		// This touch lands at the centre of the 360x640 mock screen.
		processor.getValue().touchDown(180, 320, 0, 0);
		Thread.sleep(5);
		processor.getValue().touchDragged(181, 320, 0);
		game.render();
		// Records the speed after one frame so that friction can be measured against it.
		int spun = screen.rotate;
		assertTrue(spun > 0);
		// A gentle drag should leave the two-armed sprite as the one shown.
		assertSame(screen.spinner2kol, screen.spinner);
		assertNotEquals(0f, screen.spinner.getRotation(), 0f);

		game.render();
		game.render();
		// The mocked Gdx.input reports no touch, so two more frames must lower rotate by exactly
		// 2, which is 1 per frame.
		assertEquals(spun - 2, screen.rotate);
	}

	@Test
	public void hardDragHeldKeepsTheSpinnerVisibleAndTheSpeedPositive() throws InterruptedException {
		GameApp game = Headless.createGame(mock(IAdsController.class));
		SpinnerScreen screen = (SpinnerScreen) game.getScreen();
		// Calls the screen's touch methods directly instead of going through the captured
		// processor.
		screen.touchDown(180, 320, 0, 0);
		Thread.sleep(30);
		// A 180-pixel drag after a 30 ms pause makes a hard fling.
		screen.touchDragged(360, 320, 0);
		// For the next three renders, the mocked input reports a finger held down and moving 10
		// pixels per frame.
		when(Gdx.input.isTouched()).thenReturn(true);
		when(Gdx.input.getDeltaX()).thenReturn(10);
		for (int frame = 0; frame < 3; frame++) {
			game.render();
		}

		assertTrue(screen.rotate > 0);
		assertSame(screen.spinner2kol, screen.spinner);
		float[] v = screen.spinner.getVertices();
		// The first-to-fourth vertex distance must match the scaled width within 1 pixel, so the
		// sprite is still drawn at full size.
		assertEquals(screen.spinner.getWidth() * screen.spinner.getScaleX(), Math.hypot(v[15] - v[0], v[16] - v[1]), 1);
	}
}
