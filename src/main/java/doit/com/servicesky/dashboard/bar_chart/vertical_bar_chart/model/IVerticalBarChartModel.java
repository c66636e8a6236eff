/*
 * Fetches chart data for a date range and reports either a judge array or no data through a
 * listener.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model;

import java.util.Calendar;

public interface IVerticalBarChartModel {
    void getChartData(Calendar selectDate1, Calendar selectDate2, OnVerticalBarChartModelListener listener);

    interface OnVerticalBarChartModelListener {
        void onGetChartData(Judge[] judges);

        void onNotChartData();
    }
}
