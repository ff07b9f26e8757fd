// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.points;

/** One bar, drawn between its two values (the callers give a volume and 0). */
public class BarPoint extends AbstractPoint {

    private final double[] values;

    public BarPoint(double value0, double value1) {
        values = new double[] { value0, value1 };
    }

    public double getValueAt(int index) {
        return values[index];
    }

    public void setValueAt(int index, double value) {
        values[index] = value;
    }

    @Override
    public double getMin() { return Math.min(values[0], values[1]); }

    @Override
    public double getMax() { return Math.max(values[0], values[1]); }
}
