// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.series;

import ru.mivorix.stockchart.points.StockPoint;

/** Candles, drawn as candlesticks or as bars (open tick left, close tick right). */
public class StockSeries extends AbstractSeries<StockPoint> {

    public enum ViewType { CANDLESTICK, BAR }

    private ViewType viewType = ViewType.CANDLESTICK;

    public ViewType getViewType() { return viewType; }
    public void setViewType(ViewType viewType) { this.viewType = viewType; }

    public StockPoint addPoint(double open, double high, double low, double close) {
        return add(new StockPoint(open, high, low, close));
    }
}
