// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from its callers (ChartFragment, InstrumentFragment, the chart bindings), with only the
// members they use: it keeps the data and settings given to it, and the chart views draw plainly.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A candle at x: high, low, open and close (its y is the middle of high and low), and an icon. */
public class CandleEntry extends Entry {

    private final float high;
    private final float low;
    private final float open;
    private final float close;
    private final Drawable icon;

    public CandleEntry(float x, float high, float low, float open, float close) {
        this(x, high, low, open, close, null);
    }

    public CandleEntry(float x, float high, float low, float open, float close, Drawable icon) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
        this.icon = icon;
    }

    public float getHigh() { return high; }
    public float getLow() { return low; }
    public float getOpen() { return open; }
    public float getClose() { return close; }
    public Drawable getIcon() { return icon; }

    @Override
    public float getMinY() { return Math.min(Math.min(high, low), Math.min(open, close)); }
    @Override
    public float getMaxY() { return Math.max(Math.max(high, low), Math.max(open, close)); }
}
