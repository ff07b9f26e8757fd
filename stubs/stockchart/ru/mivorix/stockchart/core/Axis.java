// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.core;

/** One side of an area: whether it shows, how many scale lines, and how values become labels. */
public class Axis {

    public enum Side { LEFT, TOP, RIGHT, BOTTOM }

    /** The values at which scale lines and labels go, for the range min..max shown. */
    public interface IScaleValuesProvider {
        double[] getScaleValues(double min, double max, int linesCount);
    }

    /** The label for a value; null shows no label there. */
    public interface ILabelFormatProvider {
        String getAxisLabel(String oldLabel, double value);
    }

    private final Side side;
    private boolean visible = true;
    private int linesCount = 5;
    private IScaleValuesProvider scaleValuesProvider;
    private ILabelFormatProvider labelFormatProvider;

    public Axis(Side side) {
        this.side = side;
    }

    public Side getSide() { return side; }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public int getLinesCount() { return linesCount; }
    public void setLinesCount(int linesCount) { this.linesCount = linesCount; }

    public IScaleValuesProvider getScaleValuesProvider() { return scaleValuesProvider; }
    public void setScaleValuesProvider(IScaleValuesProvider provider) { scaleValuesProvider = provider; }

    public ILabelFormatProvider getLabelFormatProvider() { return labelFormatProvider; }
    public void setLabelFormatProvider(ILabelFormatProvider provider) { labelFormatProvider = provider; }

    /** The label for a value: the provider's, or the plain number when there is none. */
    public String getLabel(double value) {
        String plain = String.valueOf(value);
        return labelFormatProvider == null ? plain : labelFormatProvider.getAxisLabel(plain, value);
    }
}
