/*
 * Shared chart constants: time intervals in milliseconds, numeric indicator identifiers, a palette
 * of eleven platform colours and the selectable chart steps.
 */
package ru.mivorix.ui.fragments;

import android.graphics.Color;

public interface IChartTechConstants {

	/**
	 * All durations are in milliseconds, so ONE_HOUR is 1000 × 60 × 60 = 3,600,000.
	 */
	public static final int ONE_SECOND = 1000;
	public static final int ONE_MINUTE = ONE_SECOND * 60;
	public static final int FIVE_MINUTES = ONE_MINUTE * 5;
	public static final int FIFTEEN_MINUTES = ONE_MINUTE * 15;
	public static final int THIRTY_MINUTES = ONE_MINUTE * 30;
	public static final int ONE_HOUR = ONE_MINUTE * 60;

	/**
	 * The indicator ids run from 0 to 4 with no gaps; ENV_ID is 3 and MACD_ID is 4.
	 */
	public static final int SMA_ID = 0;
	public static final int EMA_ID = 1;
	public static final int RSI_ID = 2;
	public static final int ENV_ID = 3;
	public static final int MACD_ID = 4;

	public static final int[] COLOURS = { Color.BLACK, Color.BLUE, Color.CYAN,
			Color.DKGRAY, Color.GRAY, Color.GREEN, Color.LTGRAY, Color.MAGENTA,
			Color.RED, Color.YELLOW, Color.WHITE };
	/**
	 * The steps are listed in ascending order, from one second to one hour.
	 */
	public static final int[] STEPS = { ONE_SECOND, ONE_MINUTE, FIVE_MINUTES,
		FIFTEEN_MINUTES, THIRTY_MINUTES, ONE_HOUR };
}
