// Stand-in for MPAndroidChart's LineChart (not served by any registry): a View that draws each data
// set as a line scaled to its bounds in the set's colour, the x labels through the XAxis value
// formatter, and the data sets' labels as a legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;

import java.util.List;

/**
 * Entries are expected in ascending x order. The y range of all sets, widened by a tenth of its
 * span above and below, fills the chart's height; the x range fills its width. No vertical axis
 * and no description are drawn.
 */

public class LineChart extends View {
    /**
     * The six labels are spaced evenly from minX to maxX, so they need not fall on entries or
     * round numbers, unlike MPAndroidChart's rounded label steps.
     */
    private static final int X_LABEL_COUNT = 6;
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final IHighlighter highlighter = this::findHighlight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;

    private boolean drawGridBackground = true;
    private LineData data;
    private Highlight highlighted;
    private float phaseX = 1f;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Replaces the data and clears the highlight; null leaves the chart empty.
     */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        if (hasEntries()) {
            minX = Float.MAX_VALUE;
            maxX = -Float.MAX_VALUE;
            minY = Float.MAX_VALUE;
            maxY = -Float.MAX_VALUE;
            for (LineDataSet set : data.getDataSets()) {
                for (Entry entry : set.getValues()) {
                    minX = Math.min(minX, entry.getX());
                    maxX = Math.max(maxX, entry.getX());
                    minY = Math.min(minY, entry.getY());
                    maxY = Math.max(maxY, entry.getY());
                }
            }
            if (minX == maxX) {
                minX -= 1f;
                maxX += 1f;
            }
            if (minY == maxY) {
                minY -= 1f;
                maxY += 1f;
            }
            // The margin is always a tenth, because the axes' minimum and spaceBottom are never
            // read. For example, y values from 2 to 12 give a span of 10 and a margin of 1, so the
            // chart covers 1 to 13. A single value of 5 first widens to 4..6, then pads by 0.2 to
            // 3.8..6.2.
            float space = (maxY - minY) / 10f;
            minY -= space;
            maxY += space;
        }
    }

    /**
     * Draws the lines from left to right over durationMillis.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public IHighlighter getHighlighter() {
        return highlighter;
    }

    /**
     * Marks the highlighted entry's x with a vertical line in its data set's highlight colour; null
     * clears it.
     */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutContent();

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas);
        }
        List<LineDataSet> sets = data.getDataSets();
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        if (highlighted != null && highlighted.getDataSetIndex() < sets.size()) {
            float x = toPixelX(highlighted.getX());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(sets.get(highlighted.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, sets);
        }
    }

    private boolean hasEntries() {
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (!set.getValues().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Leaves room beside the lines for the outer x labels' halves, and below them for the x labels
     * and the legend when they are drawn.
     */
    private void layoutContent() {
        float side = 32 * density;
        float row = paint.getTextSize() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 8 * density;
        if (xAxis.isEnabled()) {
            bottom -= row;
        }
        if (legend.isEnabled()) {
            bottom -= row;
        }
        content.set(getPaddingLeft() + side, getPaddingTop() + 16 * density,
                getWidth() - getPaddingRight() - side, bottom);
    }

    private float toPixelX(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    private void drawXAxis(Canvas canvas) {
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        float baseline = content.bottom + 8 * density + paint.getTextSize();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
        for (int i = 0; i < X_LABEL_COUNT; i++) {
            float value = minX + (maxX - minX) * i / (X_LABEL_COUNT - 1);
            float x = toPixelX(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = formatter != null ? formatter.getFormattedValue(value, xAxis) : String.valueOf(value);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, baseline, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    /**
     * While animateX runs, only the entries up to the animated fraction are drawn.
     */
    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        int count = (int) Math.ceil(entries.size() * phaseX);
        if (count == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry entry = entries.get(i);
            if (i == 0) {
                line.moveTo(toPixelX(entry.getX()), toPixelY(entry.getY()));
            } else {
                line.lineTo(toPixelX(entry.getX()), toPixelY(entry.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(toPixelX(entries.get(count - 1).getX()), content.bottom);
            fill.lineTo(toPixelX(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getCircleColor());
        for (int i = 0; i < count; i++) {
            Entry entry = entries.get(i);
            canvas.drawCircle(toPixelX(entry.getX()), toPixelY(entry.getY()), 3 * density, paint);
        }
    }

    /**
     * One row centred at the bottom: a square in each set's colour followed by its label.
     */
    private void drawLegend(Canvas canvas, List<LineDataSet> sets) {
        float form = 8 * density;
        float gap = 4 * density;
        float width = 0;
        for (LineDataSet set : sets) {
            width += form + gap + paint.measureText(String.valueOf(set.getLabel())) + 3 * gap;
        }
        float x = (getWidth() - width) / 2f;
        float baseline = getHeight() - getPaddingBottom() - 8 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : sets) {
            String label = String.valueOf(set.getLabel());
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - form, x + form, baseline, paint);
            x += form + gap;
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + 3 * gap;
        }
    }

    /**
     * The entry whose x is nearest to the pixel x, over all data sets.
     */
    private Highlight findHighlight(float x, float y) {
        // The y argument is ignored here. When entries of different sets tie on x, the first set
        // wins, while MPAndroidChart's highlighter also weighs vertical distance.
        if (!hasEntries()) {
            return null;
        }
        layoutContent();
        float fraction = content.width() > 0 ? (x - content.left) / content.width() : 0f;
        float value = minX + fraction * (maxX - minX);
        Highlight nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry entry : sets.get(i).getValues()) {
                float distance = Math.abs(entry.getX() - value);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return nearest;
    }
}
