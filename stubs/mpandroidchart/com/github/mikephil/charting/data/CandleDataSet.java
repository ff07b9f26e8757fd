// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from its callers (ChartFragment, InstrumentFragment, the chart bindings), with only the
// members they use: it keeps the data and settings given to it, and the chart views draw plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/** Candles, with the colours and paint styles of rising, falling and flat ones and their shadows. */
public class CandleDataSet extends DataSet<CandleEntry> {

    private int shadowColor = Color.DKGRAY;
    private float shadowWidth = 1f;
    private int increasingColor = Color.GREEN;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private int decreasingColor = Color.RED;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private int neutralColor = Color.BLUE;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int color) { shadowColor = color; }

    public float getShadowWidth() { return shadowWidth; }
    public void setShadowWidth(float width) { shadowWidth = width; }

    public int getIncreasingColor() { return increasingColor; }
    public void setIncreasingColor(int color) { increasingColor = color; }

    public Paint.Style getIncreasingPaintStyle() { return increasingPaintStyle; }
    public void setIncreasingPaintStyle(Paint.Style style) { increasingPaintStyle = style; }

    public int getDecreasingColor() { return decreasingColor; }
    public void setDecreasingColor(int color) { decreasingColor = color; }

    public Paint.Style getDecreasingPaintStyle() { return decreasingPaintStyle; }
    public void setDecreasingPaintStyle(Paint.Style style) { decreasingPaintStyle = style; }

    public int getNeutralColor() { return neutralColor; }
    public void setNeutralColor(int color) { neutralColor = color; }
}
