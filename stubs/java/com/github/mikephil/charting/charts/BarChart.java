/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** Bars from the baseline (0) to each entry's value, one slot per x value. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;
    /**
     * Only handed to value formatters and never updated by the chart. In MPAndroidChart the
     * formatter instead gets the chart's own handler, which follows the content area and zoom.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true: value texts above the bars; false: inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * Here bars always get half a bar width of extra room at both x ends. MPAndroidChart 3.0.x
     * adds it only after setFitBars(true); otherwise it uses the bare x range.
     */
    @Override
    protected float xPadding() {
        BarData d = data;
        return d == null ? 0.5f : d.getBarWidth() / 2f;
    }

    /** The screen rectangle of a bar. */
    protected RectF getBarRect(BarEntry e, float barWidth) {
        float x1 = xToPixel(e.getX() - barWidth / 2f);
        float x2 = xToPixel(e.getX() + barWidth / 2f);
        float base = Math.max(axisLeft.getAxisMinimum(), Math.min(axisLeft.getAxisMaximum(), 0f));
        float y1 = yToPixel(base, axisLeft);
        float y2 = yToPixel(e.getY(), axisLeft);
        if (isHorizontal()) {
            return new RectF(Math.min(y1, y2), Math.min(x1, x2), Math.max(y1, y2), Math.max(x1, x2));
        }
        return new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData d = data;
        for (int s = 0; s < d.getDataSetCount(); s++) {
            IBarDataSet set = d.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = getBarRect(e, d.getBarWidth());
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getColor(i));
                canvas.drawRect(r, paint);
                if (lastHighlighted != null && lastHighlighted.getDataSetIndex() == s
                        && lastHighlighted.getX() == e.getX() && lastHighlighted.getY() == e.getY()) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(r, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    IValueFormatter f = set.getValueFormatter();
                    String text = f != null ? f.getFormattedValue(e.getY(), e, s, viewPortHandler)
                            : new DecimalFormat("#.#").format(e.getY());
                    paint.setColor(d.getValueTextColor());
                    paint.setTextSize(dp(d.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float gap = dp(4);
                    if (isHorizontal()) {
                        paint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        float x = drawValueAboveBar ? r.right + gap : r.right - gap;
                        canvas.drawText(text, x, r.centerY() + paint.getTextSize() / 3f, paint);
                    } else {
                        float y = drawValueAboveBar ? r.top - gap : r.top + gap + paint.getTextSize();
                        canvas.drawText(text, r.centerX(), y, paint);
                    }
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        BarData d = data;
        if (d == null || !content.contains(px, py)) {
            return null;
        }
        float x = pixelToX(px, py);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < d.getDataSetCount(); s++) {
            IBarDataSet set = d.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - x);
                if (distance <= 0.5f && distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
