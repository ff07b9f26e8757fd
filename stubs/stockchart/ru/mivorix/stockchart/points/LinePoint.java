// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.points;

/** One value of a line. */
public class LinePoint extends AbstractPoint {

    private double value;

    public LinePoint(double value) {
        this.value = value;
    }

    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }

    @Override
    public double getMin() { return value; }

    @Override
    public double getMax() { return value; }
}
