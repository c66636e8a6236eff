/*
 * Fetches chart data for a date range asynchronously. The result is reported to the listener as
 * either a Model array or onNotChartData.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model;

import java.util.Calendar;

public interface IHorizontalBarChartModel {

    void getChartData(Calendar calendar_1, Calendar calendar_2
            , OnHorizontalBarChartModelListener listener);

    interface OnHorizontalBarChartModelListener {
        void onGetChartData(Model[] models);

        void onNotChartData();
    }

}
