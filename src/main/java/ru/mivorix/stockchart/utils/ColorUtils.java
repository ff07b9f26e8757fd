/*
 * Derives shaded variants of a colour by transforming its red, green and blue channels separately;
 * the result is rebuilt with Color.rgb, so it comes out fully opaque.
 */
package ru.mivorix.stockchart.utils;

import android.graphics.Color;

public class ColorUtils {

	/**
	 * Scales each channel by 0.7 and truncates, so a red of 200 becomes 140.
	 */
	public static int darker (int pColor) {
		final int red = Color.red(pColor);
		final int green = Color.green(pColor);
		final int blue = Color.blue(pColor);
		return Color.rgb((int) (red * 0.7), (int) (green * 0.7), (int) (blue * 0.7));
	}
	
	/**
	 * Blends each channel toward 255 by fraction pk: pk 0 keeps the channel and pk 1 gives white.
	 */
	public static int lighten (int pColour, float pk) {
		final int red = Color.red(pColour);
		final int green = Color.green(pColour);
		final int blue = Color.blue(pColour);
		return Color.rgb((int) ((pk + (red * (1 - pk) / 255)) * 255), (int) ((pk + (green * (1 - pk) / 255)) * 255), (int) ((pk + (blue * (1 - pk) / 255)) * 255));
	}
}
