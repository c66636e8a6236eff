/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** A bar chart turned on its side: x runs from bottom to top, values from left to right. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
