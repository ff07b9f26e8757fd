// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.core;

import java.util.ArrayList;
import java.util.List;

import ru.mivorix.stockchart.series.AbstractSeries;

/**
 * A band of the chart with its own vertical scale: the series and marker lines in it and its four
 * axes. An area that is not auto-height takes heightInPercents (a fraction, 0.2 for a fifth) of the
 * view; auto-height areas share the rest.
 */
public class Area {

    private String name;
    private final List<AbstractSeries<?>> series = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final Axis leftAxis = new Axis(Axis.Side.LEFT);
    private final Axis topAxis = new Axis(Axis.Side.TOP);
    private final Axis rightAxis = new Axis(Axis.Side.RIGHT);
    private final Axis bottomAxis = new Axis(Axis.Side.BOTTOM);
    private boolean autoHeight = true;
    private float heightInPercents;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public List<AbstractSeries<?>> getSeries() { return series; }

    public List<Line> getLines() { return lines; }

    public Axis getLeftAxis() { return leftAxis; }
    public Axis getTopAxis() { return topAxis; }
    public Axis getRightAxis() { return rightAxis; }
    public Axis getBottomAxis() { return bottomAxis; }

    public boolean isAutoHeight() { return autoHeight; }
    public void setAutoHeight(boolean autoHeight) { this.autoHeight = autoHeight; }

    public float getHeightInPercents() { return heightInPercents; }
    public void setHeightInPercents(float heightInPercents) { this.heightInPercents = heightInPercents; }
}
