// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.core;

/**
 * Settings of a range shared by the areas along one side. The stand-in view neither scrolls nor
 * zooms (it always shows every point), so these are only kept.
 */
public class AxisRange {

    private boolean movable;
    private boolean zoomable;

    public boolean isMovable() { return movable; }
    public void setMovable(boolean movable) { this.movable = movable; }

    public boolean isZoomable() { return zoomable; }
    public void setZoomable(boolean zoomable) { this.zoomable = zoomable; }
}
