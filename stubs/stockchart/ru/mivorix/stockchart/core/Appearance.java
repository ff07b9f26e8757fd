// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.core;

import android.graphics.Color;

/** Outline colour and width of a drawn element. */
public class Appearance {

    private int outlineColor = Color.GRAY;
    private float outlineWidth = 1f;

    public int getOutlineColor() { return outlineColor; }
    public void setOutlineColor(int color) { outlineColor = color; }

    public float getOutlineWidth() { return outlineWidth; }
    public void setOutlineWidth(float width) { outlineWidth = width; }
}
