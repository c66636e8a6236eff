/*
 * Fetches per-user statistics for four consecutive months starting at the first selected date.
 * ApiCallback receives the network result, and DeserializationRunnable parses the JSON into
 * DashboardFixUserStatistics[] on a new thread. It then hands the listener those rows together
 * with the same month array; a failed request calls onNotData instead.
 */
package doit.com.servicesky.dashboard.line_chart.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class DashboardFixUserStatisticsOkhttp implements IDashboardFixUserStatisticsAsync {
    @Override
    public void read(Calendar date1, Calendar date2, OnDashboardFixUserStatisticsListener listener) {
        // Works on a copy, so advancing month by month leaves the caller's Calendar unchanged;
        // Calendar.add rolls December over into January of the next year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1.getTime());
        Date[] dateArr = new Date[4];

        for (int i = 0, length = dateArr.length; i < length; i++) {
            dateArr[i] = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
        }

        // Each month is sent as the century, the two-digit year and the two-digit month run
        // together, a six-digit yyyyMM value.
        Api.getDashboardFix(String.format("%tC%<ty%<tm", dateArr[0]), String.format("%tC%<ty%<tm", dateArr[1]), String.format("%tC%<ty%<tm", dateArr[2]), String.format("%tC%<ty%<tm", dateArr[3]), new ApiCallback(dateArr, listener));
    }

    private class ApiCallback implements Api.OnApiRequestListener {
        private Date[] dateArr;
        private OnDashboardFixUserStatisticsListener listener;

        ApiCallback(Date[] dateArr, OnDashboardFixUserStatisticsListener listener) {
            this.dateArr = dateArr;
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object appTag, Api.REQUEST api, String data) {
            // Parsing runs on this new thread rather than the callback's thread, so the listener
            // is also called on it.
            Thread thread = new Thread(new DeserializationRunnable(dateArr, data, listener));
            thread.start();
        }

        @Override
        public void onFail(Object appTag, Api.REQUEST api, Api.Error error) {
            if (listener != null) {
                listener.onNotData();
            }
        }
    }

    private class DeserializationRunnable implements Runnable {
        private Date[] dateArr;
        private String source;
        private OnDashboardFixUserStatisticsListener listener;

        DeserializationRunnable(Date[] dateArr, String source, OnDashboardFixUserStatisticsListener listener) {
            this.dateArr = dateArr;
            this.source = source;
            this.listener = listener;
        }

        @Override
        public void run() {
            DashboardFixUserStatistics[] dfus = Utils.getGson().fromJson(source, DashboardFixUserStatistics[].class);

            if (listener != null) {
                listener.onGetDashboardFixUserStatistics(dateArr, dfus);
            }
        }
    }
}
