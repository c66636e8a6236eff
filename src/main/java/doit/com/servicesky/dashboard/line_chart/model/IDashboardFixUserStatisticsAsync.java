/*
 * Contract for an asynchronous read of per-user statistics. Results arrive through the listener,
 * either as the queried months plus the parsed rows or as onNotData.
 */
package doit.com.servicesky.dashboard.line_chart.model;

import java.util.Calendar;
import java.util.Date;

public interface IDashboardFixUserStatisticsAsync {
    void read(Calendar date1, Calendar date2, OnDashboardFixUserStatisticsListener listener);

    interface OnDashboardFixUserStatisticsListener {
        void onGetDashboardFixUserStatistics(Date[] dateArr, DashboardFixUserStatistics[] dfus);

        void onNotData();
    }
}
