// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from its callers (ChartFragment, InstrumentFragment, the chart bindings), with only the
// members they use: it keeps the data and settings given to it, and the chart views draw plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** Entries joined by a line, with its width, fill and circle settings. */
public class LineDataSet extends DataSet<Entry> {

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int fillAlpha = 85;
    private int fillColor = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }

    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }
}
