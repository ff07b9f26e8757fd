// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart.misc;

import java.util.ArrayList;
import java.util.List;

import ru.mivorix.stockchart.core.Axis;

/**
 * Scale values at a round step (1, 2 or 5 times a power of ten, no finer than the given number of
 * decimals) that fall inside the range: for 101.3..140.8, 4 lines and 1 decimal, 110, 120, 130, 140.
 */
public class SmartScaleValuesProvider implements Axis.IScaleValuesProvider {

    private final int decimals;

    public SmartScaleValuesProvider(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public double[] getScaleValues(double min, double max, int linesCount) {
        if (linesCount <= 0 || Double.isNaN(min) || Double.isNaN(max) || max < min) {
            return new double[0];
        }
        double smallest = Math.pow(10, -decimals);
        double raw = (max - min) / linesCount;
        double step = smallest;
        if (raw > smallest) {
            double power = Math.pow(10, Math.floor(Math.log10(raw)));
            double fraction = raw / power;
            step = (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * power;
        }
        List<Double> values = new ArrayList<>();
        // Each value is a whole multiple of the step, so no rounding error piles up.
        for (long k = (long) Math.ceil(min / step - 1e-9); k * step <= max + step * 1e-9; k++) {
            values.add(k * step);
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
