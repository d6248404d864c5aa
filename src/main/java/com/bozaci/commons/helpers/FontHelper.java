/*
 * Keeps one default BitmapFont per FontTypes entry in a static EnumMap that init() fills.
 */
package com.bozaci.commons.helpers;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.EnumMap;
import java.util.Map;

/**
 * Builds the fonts in init() from libGDX's built-in font and hands them out by type.
 */
public class FontHelper {

	public enum FontTypes {
		LEVEL_SELECT
	}

	/**
	 * Empty until init() runs, so getFont returns null for every type before then.
	 */
	private static final Map<FontTypes, BitmapFont> fonts = new EnumMap<FontTypes, BitmapFont>(FontTypes.class);

	public static void init() {
		BitmapFont levelSelect = new BitmapFont();
		// A scale of 3 draws glyphs three times their normal width and height.
		levelSelect.getData().setScale(3f);
		fonts.put(FontTypes.LEVEL_SELECT, levelSelect);
	}

	public static BitmapFont getFont(FontTypes type) {
		return fonts.get(type);
	}
}
