/*
 * Builds the chart settings: five technical indicators start disabled with fixed defaults, and the
 * chart step and type are read from default shared preferences. The whole object can be flattened
 * to bytes with Java serialization.
 */
package ru.mivorix.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ChartConfiguration implements IChartTechConstants, Serializable {

	private static final long serialVersionUID = 5929700744208034490L;
	public ChartIndicatorConfiguration smaIndicatorConfig;
	public ChartIndicatorConfiguration emaIndicatorConfig;
	public ChartIndicatorConfiguration rsiIndicatorConfig;
	public ChartIndicatorConfiguration macdIndicatorConfig;
	public ChartIndicatorConfiguration envIndicatorConfig;

	public int type;
	public int step;

	/**
	 * Indicator settings; config1 to config3 are untyped parameters whose meaning depends on the
	 * indicator, and they must be Serializable for toBytes to succeed.
	 */
	public static class ChartIndicatorConfiguration implements Serializable {
		private static final long serialVersionUID = -4828033507809074436L;

		public ChartIndicatorConfiguration(int pId, String pName,
				boolean pEnabled, int pColour, int pWidth, Object pConfig1,
				Object pConfig2, Object pConfig3) {
			config1 = pConfig1;
			config2 = pConfig2;
			config3 = pConfig3;

			id = pId;
			name = pName;
			colour = pColour;
			width = pWidth;
			enabled = pEnabled;
		}

		public Object config1;
		public Object config2;
		public Object config3;
		public String name;
		public int id;
		public int colour;
		public int width;
		public boolean enabled;
	}

	public ChartConfiguration(Context pContext) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(pContext);

		// Every indicator starts disabled, with colour 0 and width 1; the int and double literals
		// are autoboxed into the Object config slots.
		smaIndicatorConfig = new ChartIndicatorConfiguration(SMA_ID, "SMA",
				false, 0, 1, 26, null, null);
		emaIndicatorConfig = new ChartIndicatorConfiguration(EMA_ID, "EMA",
				false, 0, 1, 26, null, null);
		rsiIndicatorConfig = new ChartIndicatorConfiguration(RSI_ID, "RSI",
				false, 0, 1, 26, null, null);
		// MACD is the only indicator that uses all three parameters: 12, 26 and 9.
		macdIndicatorConfig = new ChartIndicatorConfiguration(MACD_ID, "MACD",
				false, 0, 1, 12, 26, 9);
		envIndicatorConfig = new ChartIndicatorConfiguration(ENV_ID,
				"Envelopes", false, 0, 1, 26, 1.5d, null);

		// Both preferences are stored as strings; a stored value that is not an integer makes
		// parseInt throw NumberFormatException.
		step = Integer.parseInt(prefs.getString("stepChartPref", "2"));
		type = Integer.parseInt(prefs.getString("typeChartPref", "1"));

	}

	/**
	 * Serializes this object and everything it references; on IOException it prints the stack
	 * trace and returns null.
	 */
	public byte[] toBytes() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(this);
			oos.flush();
			return bos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
