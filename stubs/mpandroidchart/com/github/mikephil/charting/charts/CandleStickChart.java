// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from its callers (ChartFragment, InstrumentFragment, the chart bindings), with only the
// members they use: it keeps the data and settings given to it, and the chart views draw plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Draws each candle as a shadow line from low to high and a body from open to close, in the set's
 * rising, falling or flat colour and paint style.
 */
public class CandleStickChart extends Chart<CandleData> {

    public CandleStickChart(Context context) { super(context); }
    public CandleStickChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet set, Mapper m) {
        if (!(set instanceof CandleDataSet)) return;
        CandleDataSet candles = (CandleDataSet) set;
        float half = m.unit() * 0.4f;
        for (int i = 0; i < candles.getEntryCount(); i++) {
            CandleEntry e = candles.getEntryForIndex(i);
            float x = m.x(e.getX());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(candles.getShadowWidth());
            paint.setColor(candles.getShadowColor());
            canvas.drawLine(x, m.y(e.getHigh()), x, m.y(e.getLow()), paint);

            int color;
            Paint.Style style;
            if (e.getClose() > e.getOpen()) {
                color = candles.getIncreasingColor();
                style = candles.getIncreasingPaintStyle();
            } else if (e.getClose() < e.getOpen()) {
                color = candles.getDecreasingColor();
                style = candles.getDecreasingPaintStyle();
            } else {
                color = candles.getNeutralColor();
                style = Paint.Style.STROKE;
            }
            paint.setStyle(style);
            paint.setStrokeWidth(1f);
            paint.setColor(color);
            float y0 = m.y(Math.max(e.getOpen(), e.getClose()));
            float y1 = m.y(Math.min(e.getOpen(), e.getClose()));
            canvas.drawRect(x - half, y0, x + half, Math.max(y1, y0 + 1), paint);
        }
    }
}
