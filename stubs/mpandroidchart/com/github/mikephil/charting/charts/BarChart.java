// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from its callers (ChartFragment, InstrumentFragment, the chart bindings), with only the
// members they use: it keeps the data and settings given to it, and the chart views draw plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Draws each entry as a bar from 0 to its y, in the set's colour. */
public class BarChart extends Chart<BarData> {

    private boolean drawBarShadow;
    private boolean fitBars;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public boolean isDrawBarShadowEnabled() { return drawBarShadow; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    /** Kept only: the plot always leaves half a bar of room at each end. */
    public boolean isFitBarsEnabled() { return fitBars; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet set, Mapper m) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        float half = m.unit() * 0.4f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = m.x(e.getX());
            float y0 = m.y(e.getMaxY());
            float y1 = m.y(e.getMinY());
            canvas.drawRect(x - half, y0, x + half, Math.max(y1, y0 + 1), paint);
        }
    }
}
