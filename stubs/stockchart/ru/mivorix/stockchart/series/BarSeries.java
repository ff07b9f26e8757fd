// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.series;

import ru.mivorix.stockchart.points.BarPoint;

/** Bars, each between its two values. */
public class BarSeries extends AbstractSeries<BarPoint> {

    public BarPoint addPoint(double value0, double value1) {
        return add(new BarPoint(value0, value1));
    }
}
