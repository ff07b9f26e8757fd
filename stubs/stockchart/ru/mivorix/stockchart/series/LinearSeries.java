// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.series;

import ru.mivorix.stockchart.points.LinePoint;

/** Values joined by a polyline. */
public class LinearSeries extends AbstractSeries<LinePoint> {

    public LinePoint addPoint(double value) {
        return add(new LinePoint(value));
    }
}
