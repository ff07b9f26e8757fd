// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from its callers (ChartFragment, InstrumentFragment, the chart bindings), with only the
// members they use: it keeps the data and settings given to it, and the chart views draw plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Draws each set as a polyline of its entries' y values, in its colour and line width. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet set, Mapper m) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f);
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry a = set.getEntryForIndex(i - 1);
            Entry b = set.getEntryForIndex(i);
            canvas.drawLine(m.x(a.getX()), m.y(a.getY()), m.x(b.getX()), m.y(b.getY()), paint);
        }
    }
}
