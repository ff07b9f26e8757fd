// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.core;

/**
 * A marker line at a value of one axis: across the area at that point index for TOP/BOTTOM, at
 * that price for LEFT/RIGHT.
 */
public class Line {

    private final double value;
    private final Axis.Side side;
    private final Appearance appearance = new Appearance();

    public Line(double value, Axis.Side side) {
        this.value = value;
        this.side = side;
    }

    public double getValue() { return value; }

    public Axis.Side getSide() { return side; }

    public Appearance getAppearance() { return appearance; }
}
