// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.series;

import java.util.ArrayList;
import java.util.List;

import ru.mivorix.stockchart.points.AbstractPoint;

/**
 * A named list of points. A point's place in the list is its horizontal coordinate, so an axis
 * value is a (fractional) array index.
 */
public abstract class AbstractSeries<P extends AbstractPoint> {

    private String name;
    private boolean visible = true;
    private final List<P> points = new ArrayList<>();
    private double lastValue = Double.NaN;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public List<P> getPoints() { return points; }

    public int getPointCount() { return points.size(); }

    public boolean hasPoints() { return !points.isEmpty(); }

    /** The last point, or null when there is none. */
    public P getLastPoint() {
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    /** The index of the point whose interval holds the axis value: its whole part. */
    public int convertToArrayIndex(double value) {
        return (int) Math.floor(value);
    }

    /** The latest value, marked across the area by the view; NaN marks nothing. */
    public double getLastValue() { return lastValue; }
    public void setLastValue(double value) { lastValue = value; }

    protected P add(P point) {
        points.add(point);
        return point;
    }
}
