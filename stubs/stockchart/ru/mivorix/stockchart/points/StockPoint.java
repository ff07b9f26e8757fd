// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.points;

/** One candle: open, high, low and close. */
public class StockPoint extends AbstractPoint {

    private double open;
    private double high;
    private double low;
    private double close;

    public StockPoint(double open, double high, double low, double close) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
    }

    public double getOpen() { return open; }
    public void setOpen(double open) { this.open = open; }
    public double getHigh() { return high; }
    public void setHigh(double high) { this.high = high; }
    public double getLow() { return low; }
    public void setLow(double low) { this.low = low; }
    public double getClose() { return close; }
    public void setClose(double close) { this.close = close; }

    @Override
    public double getMin() {
        return Math.min(Math.min(open, close), Math.min(high, low));
    }

    @Override
    public double getMax() {
        return Math.max(Math.max(open, close), Math.max(high, low));
    }
}
