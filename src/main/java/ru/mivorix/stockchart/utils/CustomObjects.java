/*
 * Sorted map from integer keys to arbitrary objects, with a static counter that gives out integer
 * keys.
 */
package ru.mivorix.stockchart.utils;

import java.util.TreeMap;

public class CustomObjects extends TreeMap<Integer, Object> {

	private static final long serialVersionUID = -2041424557382695883L;
	/**
	 * Each newID call increments this seed, so CROSSHAIR and STICKER get the next two consecutive
	 * values.
	 */
	private static int ID = 0xDABBAD00;
	private static int newID() {
		return ++ID;
	}
	public static final int CROSSHAIR = newID();
	public static final int STICKER = newID();
}
