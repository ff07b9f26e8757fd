/*
 * Mutable width and height pair with public float fields.
 */
package ru.mivorix.stockchart.utils;

public class SizeF {
	public float width; 
	public float height;
	
	public SizeF (float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}
}
