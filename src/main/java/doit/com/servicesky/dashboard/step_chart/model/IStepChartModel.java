/*
 * Asynchronously fetches step, kcal and minute totals for a date range and hands them to the
 * listener as strings.
 */
package doit.com.servicesky.dashboard.step_chart.model;

import java.util.Calendar;

public interface IStepChartModel {
    interface OnStepChartModelListener {
        void onGetDifferenceTime(String steps, String kcal, String mins);
    }

    void getDifferenceTime(Calendar startDate, Calendar endDate, OnStepChartModelListener listener);
}
