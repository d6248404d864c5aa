/*
 * Gives tests a GameApp whose create() has already run. It installs a headless libGDX application
 * once, then replaces Gdx.gl, Gdx.graphics and Gdx.input with fresh mocks on every call. Because
 * these are static fields, each call overwrites the previous game's mocks, so a test verifies
 * against the newest Gdx.input.
 */
package com.valbedor.toyGetmeapps;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.bozaci.commons.IAdsController;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;

/**
 * Creates GameApp on the headless backend with a mocked GL20 that compiles every shader, a
 * mocked 360x640 screen at 60 fps and a mocked input.
 */
public class Headless {

	public static GameApp createGame(IAdsController ads) {
		// Building a HeadlessApplication sets Gdx.app, so this check builds it only once per JVM.
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {});
		}
		GL20 gl = mock(GL20.class);
		// Handles must be nonzero, because libGDX's ShaderProgram treats a zero shader or program
		// handle as a failure.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into index 0 of the IntBuffer passed as the third argument, which is the slot
		// libGDX reads back as the compile or link status.
		Answer<Void> success = invocation -> {
			invocation.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		// Both GL fields point at the same mock, so code that reads either one gets the stubbed
		// calls.
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(360);
		when(graphics.getHeight()).thenReturn(640);
		// A fixed delta makes each render() advance exactly one 60 fps frame.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.input = mock(Input.class);
		// The second argument is null because these tests need nothing from it.
		GameApp game = new GameApp(ads, null);
		game.create();
		return game;
	}
}
