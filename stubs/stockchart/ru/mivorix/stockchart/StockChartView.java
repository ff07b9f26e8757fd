// Stand-in for the chart renderer ru.mivorix.stockchart, of which only utils is in the project
// and which no registry here serves. Written from its callers (ChartSetup, ChartFragment2); it
// keeps what it is given and StockChartView draws it plainly.
package ru.mivorix.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import ru.mivorix.stockchart.core.Area;
import ru.mivorix.stockchart.core.Axis;
import ru.mivorix.stockchart.core.AxisRange;
import ru.mivorix.stockchart.core.Line;
import ru.mivorix.stockchart.points.AbstractPoint;
import ru.mivorix.stockchart.points.BarPoint;
import ru.mivorix.stockchart.points.LinePoint;
import ru.mivorix.stockchart.points.StockPoint;
import ru.mivorix.stockchart.series.AbstractSeries;
import ru.mivorix.stockchart.series.BarSeries;
import ru.mivorix.stockchart.series.LinearSeries;
import ru.mivorix.stockchart.series.StockSeries;
import ru.mivorix.stockchart.utils.ColorUtils;

/**
 * A plain view of areas stacked top to bottom. Every point index gets one slot across the width;
 * each area scales to the visible points of its visible series. No scrolling, zooming or
 * indicators: every point shows.
 */
public class StockChartView extends View {

    private static final int UP_COLOR = Color.rgb(32, 134, 112);
    private static final int DOWN_COLOR = Color.rgb(192, 23, 23);
    private static final int LINE_COLOR = Color.BLUE;
    private static final int BAR_COLOR = Color.GRAY;
    private static final int TEXT_COLOR = Color.DKGRAY;

    private final List<Area> areas = new ArrayList<>();
    private final Map<Axis.Side, AxisRange> globalRanges = new EnumMap<>(Axis.Side.class);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StockChartView(Context context) {
        this(context, null);
    }

    public StockChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public List<Area> getAreas() {
        return areas;
    }

    /** Keeps one range for all areas along the side. */
    public void enableGlobalAxisRange(Axis.Side side, AxisRange range) {
        globalRanges.put(side, range);
    }

    public AxisRange getGlobalAxisRange(Axis.Side side) {
        return globalRanges.get(side);
    }

    /** The view has no scroll or zoom position to reset; it redraws from the points it holds. */
    public void resetView() {
        invalidate();
    }

    /** The stand-in computes no indicators; this only redraws. */
    public void recalcIndicators() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || areas.isEmpty()) {
            return;
        }
        float fixed = 0f;
        int autoCount = 0;
        for (Area area : areas) {
            if (area.isAutoHeight()) autoCount++;
            else fixed += area.getHeightInPercents();
        }
        float autoShare = autoCount == 0 ? 0f : Math.max(0f, 1f - fixed) / autoCount;
        int pointCount = 0;
        for (Area area : areas) {
            for (AbstractSeries<?> s : area.getSeries()) {
                pointCount = Math.max(pointCount, s.getPointCount());
            }
        }
        float labelWidth = textPaint.measureText("00000.00");
        float plotWidth = Math.max(1f, width - labelWidth);
        float top = getPaddingTop();
        for (Area area : areas) {
            float share = area.isAutoHeight() ? autoShare : area.getHeightInPercents();
            float areaHeight = height * share;
            drawArea(canvas, area, getPaddingLeft(), top, plotWidth, areaHeight, pointCount);
            top += areaHeight;
        }
    }

    private void drawArea(Canvas canvas, Area area, float left, float top, float width, float height,
                          int pointCount) {
        float bottomLabels = area.getBottomAxis().isVisible() ? textPaint.getTextSize() * 1.5f : 0f;
        float plotHeight = height - bottomLabels;
        if (plotHeight <= 0) return;

        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (AbstractSeries<?> s : area.getSeries()) {
            if (!s.isVisible()) continue;
            for (AbstractPoint p : s.getPoints()) {
                if (!p.isVisible()) continue;
                min = Math.min(min, p.getMin());
                max = Math.max(max, p.getMax());
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left, top, left + width, top + plotHeight, paint);
        if (min > max) return;
        if (min == max) { min -= 1; max += 1; }

        Frame f = new Frame(left, top, width, plotHeight, Math.max(pointCount, 1), min, max);

        Axis right = area.getRightAxis();
        if (right.isVisible() && right.getScaleValuesProvider() != null) {
            for (double v : right.getScaleValuesProvider().getScaleValues(min, max, right.getLinesCount())) {
                float y = f.y(v);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, left + width, y, paint);
                String label = right.getLabel(v);
                if (label != null) canvas.drawText(label, left + width + 4, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        Axis bottom = area.getBottomAxis();
        if (bottom.isVisible() && pointCount > 0) {
            int n = Math.max(1, bottom.getLinesCount());
            for (int i = 0; i <= n; i++) {
                double index = (pointCount - 1) * (double) i / n;
                String label = bottom.getLabel(index);
                if (label != null) {
                    float x = f.x(index) - textPaint.measureText(label) / 2;
                    canvas.drawText(label, x, top + height - textPaint.getTextSize() / 3, textPaint);
                }
            }
        }

        for (AbstractSeries<?> s : area.getSeries()) {
            if (!s.isVisible()) continue;
            if (s instanceof StockSeries) drawStock(canvas, (StockSeries) s, f);
            else if (s instanceof LinearSeries) drawLine(canvas, (LinearSeries) s, f);
            else if (s instanceof BarSeries) drawBars(canvas, (BarSeries) s, f);
            double last = s.getLastValue();
            if (!Double.isNaN(last) && last >= min && last <= max) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, f.y(last), left + width, f.y(last), paint);
            }
        }

        for (Line line : area.getLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getAppearance().getOutlineColor());
            paint.setStrokeWidth(line.getAppearance().getOutlineWidth());
            Axis.Side side = line.getSide();
            if (side == Axis.Side.TOP || side == Axis.Side.BOTTOM) {
                float x = f.x(line.getValue());
                canvas.drawLine(x, top, x, top + plotHeight, paint);
            } else {
                float y = f.y(line.getValue());
                canvas.drawLine(left, y, left + width, y, paint);
            }
        }
    }

    private void drawStock(Canvas canvas, StockSeries series, Frame f) {
        List<StockPoint> points = series.getPoints();
        float half = f.slot * 0.35f;
        for (int i = 0; i < points.size(); i++) {
            StockPoint p = points.get(i);
            if (!p.isVisible()) continue;
            int color = p.getClose() >= p.getOpen() ? UP_COLOR : DOWN_COLOR;
            float x = f.x(i);
            paint.setStrokeWidth(1f);
            if (series.getViewType() == StockSeries.ViewType.BAR) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                canvas.drawLine(x, f.y(p.getHigh()), x, f.y(p.getLow()), paint);
                canvas.drawLine(x - half, f.y(p.getOpen()), x, f.y(p.getOpen()), paint);
                canvas.drawLine(x, f.y(p.getClose()), x + half, f.y(p.getClose()), paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(ColorUtils.darker(color));
                canvas.drawLine(x, f.y(p.getHigh()), x, f.y(p.getLow()), paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                float y1 = f.y(Math.max(p.getOpen(), p.getClose()));
                float y2 = f.y(Math.min(p.getOpen(), p.getClose()));
                canvas.drawRect(x - half, y1, x + half, Math.max(y2, y1 + 1), paint);
            }
        }
    }

    private void drawLine(Canvas canvas, LinearSeries series, Frame f) {
        List<LinePoint> points = series.getPoints();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(LINE_COLOR);
        float px = 0, py = 0;
        boolean has = false;
        for (int i = 0; i < points.size(); i++) {
            LinePoint p = points.get(i);
            if (!p.isVisible()) continue;
            float x = f.x(i);
            float y = f.y(p.getValue());
            if (has) canvas.drawLine(px, py, x, y, paint);
            px = x;
            py = y;
            has = true;
        }
    }

    private void drawBars(Canvas canvas, BarSeries series, Frame f) {
        List<BarPoint> points = series.getPoints();
        float half = f.slot * 0.35f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BAR_COLOR);
        for (int i = 0; i < points.size(); i++) {
            BarPoint p = points.get(i);
            if (!p.isVisible()) continue;
            float x = f.x(i);
            float y1 = f.y(p.getMax());
            float y2 = f.y(p.getMin());
            canvas.drawRect(x - half, y1, x + half, Math.max(y2, y1 + 1), paint);
        }
    }

    /** Maps a point index and a value to the pixels of one area. */
    private static final class Frame {
        final float left, top, height, slot;
        final double min, max;

        Frame(float left, float top, float width, float height, int count, double min, double max) {
            this.left = left;
            this.top = top;
            this.height = height;
            this.slot = width / count;
            this.min = min;
            this.max = max;
        }

        float x(double index) {
            return (float) (left + (index + 0.5) * slot);
        }

        float y(double value) {
            return (float) (top + (max - value) / (max - min) * height);
        }
    }
}
