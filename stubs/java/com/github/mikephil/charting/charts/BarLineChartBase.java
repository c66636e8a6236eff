/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a left and right y axis. Draws grid, labels, border, then the
 * entries (subclasses). In the horizontal form the x axis runs upwards and the y axes across.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean scaleEnabled = true;
    protected boolean drawBorders = false;
    protected float minOffset = 15f;
    protected float borderWidth = 1f;
    protected int borderColor = android.graphics.Color.BLACK;
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stored: this stub has no pinch, drag or double-tap zoom. In MPAndroidChart this flag
     * turns the scaling gestures on and off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Smallest room (dp) around the drawing. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Forgets the selected entry. */
    public void resetTracking() {
        lastHighlighted = null;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /** Extra x room on each side of the data (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    /** Sets the ranges of the three axes from the data and the custom ends. */
    protected void calculateRanges() {
        T d = data;
        float xMin = d.getEntryCount() == 0 ? 0f : d.getXMin();
        float xMax = d.getEntryCount() == 0 ? 0f : d.getXMax();
        xAxis.calculate(xMin - xPadding(), xMax + xPadding());
        // The y range here always reaches down to 0 or below and gets 10% of its span added at the
        // top only. MPAndroidChart 3.0.x instead adds space at both ends. It does not pull the
        // minimum to 0 unless an axis minimum is set. Both y axes also get the same range here.
        float yMin = d.getEntryCount() == 0 ? 0f : Math.min(0f, d.getYMin());
        float yMax = d.getEntryCount() == 0 ? 0f : d.getYMax();
        float top = yMax + Math.abs(yMax - yMin) * 0.1f;
        axisLeft.calculate(yMin, top);
        axisRight.calculate(yMin, top);
    }

    /** Position along the x axis (pixels): left to right, or bottom to top when horizontal. */
    protected float xToPixel(float x) {
        float f = (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        return isHorizontal() ? content.bottom - f * content.height() : content.left + f * content.width();
    }

    /** Position along a y axis (pixels): bottom to top, or left to right when horizontal. */
    protected float yToPixel(float y, YAxis axis) {
        float f = (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
        return isHorizontal() ? content.left + f * content.width() : content.bottom - f * content.height();
    }

    /** The x value under a screen point. */
    protected float pixelToX(float px, float py) {
        float f = isHorizontal() ? (content.bottom - py) / content.height() : (px - content.left) / content.width();
        return xAxis.getAxisMinimum() + f * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
    }

    private float labelWidth(AxisBase axis) {
        float w = 0;
        for (float v : axis.getLabelValues()) {
            w = Math.max(w, paint.measureText(axis.getFormattedLabel(v)));
        }
        return w;
    }

    private void applyText(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
        paint.setTypeface(axis.getTypeface());
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /** The drawing area: the view less the offsets and the room the labels need. */
    protected void calculateContent() {
        float left = dp(minOffset + extraLeft);
        float top = dp(minOffset + extraTop);
        float right = getWidth() - dp(minOffset + extraRight);
        float bottom = getHeight() - dp(minOffset + extraBottom);
        float gap = dp(5);
        if (!isHorizontal()) {
            if (showsLabels(axisLeft)) {
                applyText(axisLeft);
                left += labelWidth(axisLeft) + gap;
            }
            if (showsLabels(axisRight)) {
                applyText(axisRight);
                right -= labelWidth(axisRight) + gap;
            }
            if (showsLabels(xAxis)) {
                applyText(xAxis);
                float h = paint.getFontSpacing() + gap;
                if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                    bottom -= h;
                } else {
                    top += h;
                }
            }
        } else {
            if (showsLabels(axisLeft)) {
                applyText(axisLeft);
                top += paint.getFontSpacing() + gap;
            }
            if (showsLabels(axisRight)) {
                applyText(axisRight);
                bottom -= paint.getFontSpacing() + gap;
            }
            if (showsLabels(xAxis)) {
                applyText(xAxis);
                left += labelWidth(xAxis) + gap;
            }
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private void applyGrid(AxisBase axis, float width, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(width));
        paint.setColor(color);
        paint.setPathEffect(null);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean first) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] values = axis.getLabelValues();
        if (axisGridEnabled(axis)) {
            applyGrid(axis, gridWidth(axis), gridColor(axis));
            float[] dash = gridDash(axis);
            if (dash != null) {
                paint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
            }
            for (float v : values) {
                float p = yToPixel(v, axis);
                if (isHorizontal()) {
                    canvas.drawLine(p, content.top, p, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, p, content.right, p, paint);
                }
            }
            paint.setPathEffect(null);
        }
        if (zeroLine(axis)) {
            applyGrid(axis, zeroLineWidth(axis), zeroLineColor(axis));
            float p = yToPixel(0f, axis);
            if (isHorizontal()) {
                canvas.drawLine(p, content.top, p, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, p, content.right, p, paint);
            }
        }
        if (axisLineEnabled(axis)) {
            applyGrid(axis, 1f, axis.getTextColor());
            if (isHorizontal()) {
                float y = first ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            } else {
                float x = first ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (showsLabels(axis)) {
            applyText(axis);
            float gap = dp(5);
            for (float v : values) {
                String label = axis.getFormattedLabel(v);
                float p = yToPixel(v, axis);
                if (isHorizontal()) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = first ? content.top - gap : content.bottom + gap + paint.getTextSize();
                    canvas.drawText(label, p, y, paint);
                } else {
                    paint.setTextAlign(first ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = first ? content.left - gap : content.right + gap;
                    canvas.drawText(label, x, p + paint.getTextSize() / 3f, paint);
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float[] values = xAxis.getLabelValues();
        if (axisGridEnabled(xAxis)) {
            applyGrid(xAxis, gridWidth(xAxis), gridColor(xAxis));
            float[] dash = gridDash(xAxis);
            if (dash != null) {
                paint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
            }
            for (float v : values) {
                float p = xToPixel(v);
                if (isHorizontal()) {
                    canvas.drawLine(content.left, p, content.right, p, paint);
                } else {
                    canvas.drawLine(p, content.top, p, content.bottom, paint);
                }
            }
            paint.setPathEffect(null);
        }
        if (showsLabels(xAxis)) {
            applyText(xAxis);
            float gap = dp(5);
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (float v : values) {
                String label = xAxis.getFormattedLabel(v);
                float p = xToPixel(v);
                if (isHorizontal()) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, content.left - gap, p + paint.getTextSize() / 3f, paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = bottom ? content.bottom + gap + paint.getTextSize() : content.top - gap;
                    canvas.drawText(label, p, y, paint);
                }
            }
        }
    }

    private static boolean axisGridEnabled(AxisBase a) {
        return a.isDrawGridLinesEnabled();
    }

    private static boolean axisLineEnabled(AxisBase a) {
        return a.isDrawAxisLineEnabled();
    }

    private static float gridWidth(AxisBase a) {
        return a.getGridLineWidth();
    }

    private static int gridColor(AxisBase a) {
        return a.getGridColor();
    }

    private static float[] gridDash(AxisBase a) {
        return a.getGridDash();
    }

    private static boolean zeroLine(YAxis a) {
        return a.isDrawZeroLineEnabled();
    }

    private static float zeroLineWidth(YAxis a) {
        return a.getZeroLineWidth();
    }

    private static int zeroLineColor(YAxis a) {
        return a.getZeroLineColor();
    }

    @Override
    protected void prepareLayout() {
        if (data != null) {
            calculateRanges();
            calculateContent();
        }
    }

    /** Draws the entries inside the content area. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            drawNoData(canvas);
            return;
        }
        calculateRanges();
        calculateContent();
        // The legend and description held by Chart are never drawn here, unlike MPAndroidChart,
        // which draws both when they are enabled.
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        canvas.save();
        canvas.clipRect(content);
        // The subclasses place every set against the left axis's range. MPAndroidChart places each
        // set by the axis it depends on.
        drawData(canvas);
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(dp(borderWidth));
            paint.setColor(borderColor);
            canvas.drawRect(content, paint);
        }
    }
}
