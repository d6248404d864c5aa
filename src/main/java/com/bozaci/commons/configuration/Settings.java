/*
 * Opens the libGDX preferences store named "toyGetmeapps" into one shared static field.
 */
package com.bozaci.commons.configuration;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Holds the game's stored preferences once loadSettings() has opened them.
 */
public class Settings {
	/**
	 * Stays null until loadSettings() runs, so any use before that throws NullPointerException.
	 */
	public static Preferences preferences;

	public static void loadSettings() {
		preferences = Gdx.app.getPreferences("toyGetmeapps");
	}
}
