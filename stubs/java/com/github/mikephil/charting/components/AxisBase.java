/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/** Axis settings: line, grid, labels, range and label formatter (widths in dp). */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected int labelCount = 6;
    protected boolean forceLabels = false;
    protected float gridLineWidth = 1f;
    protected float[] gridDash;
    protected int gridColor = Color.GRAY;
    protected float granularity = 1f;
    protected boolean granularityEnabled = false;
    protected boolean customAxisMin = false;
    protected boolean customAxisMax = false;
    protected float axisMinimum;
    protected float axisMaximum;
    protected IAxisValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Number of labels (2..25); with force, exactly that many, evenly spread over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** {line length, space length, phase} in dp, or null for a solid grid. */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** Smallest step between two labels; switches the step on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label text of a value, through the formatter when one is set. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * Sets the range the chart draws over: the custom ends where set, else the data's range
     * (with room above the highest value for y axes).
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (max <= min) {
            if (customAxisMax && !customAxisMin) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    /** The values where labels and grid lines go. */
    public float[] getLabelValues() {
        float range = axisMaximum - axisMinimum;
        if (!forceLabels && granularityEnabled && granularity > 0 && range / granularity + 1 <= 25) {
            float first = (float) Math.ceil(axisMinimum / granularity) * granularity;
            int n = (int) Math.floor((axisMaximum - first) / granularity) + 1;
            if (n < 1) {
                return new float[0];
            }
            float[] values = new float[n];
            for (int i = 0; i < n; i++) {
                values[i] = first + i * granularity;
            }
            return values;
        }
        float[] values = new float[labelCount];
        for (int i = 0; i < labelCount; i++) {
            values[i] = axisMinimum + range * i / (labelCount - 1);
        }
        return values;
    }
}
