/*
 * Starts the game in a desktop LWJGL3 window titled "toyGetmeapps" and sized to GameApp's width
 * and height, with audio turned off.
 */
package com.valbedor.toyGetmeapps.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valbedor.toyGetmeapps.GameApp;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("toyGetmeapps");
		// The int casts drop any fraction of the game size constants.
		config.setWindowedMode((int) GameApp.GAME_WIDTH, (int) GameApp.GAME_HEIGHT);
		config.disableAudio(true);
		DesktopAdsController ads = new DesktopAdsController();
		// One object is passed for both arguments because it implements both IAdsController and
		// IActionResolver.
		new Lwjgl3Application(new GameApp(ads, ads), config);
	}
}
