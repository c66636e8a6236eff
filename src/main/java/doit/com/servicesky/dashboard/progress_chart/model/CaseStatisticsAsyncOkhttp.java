/*
 * Fetches case statistics for a date range. getCaseStatistics formats both dates and calls
 * Api.getDashboardCase. ApiCallback then hands a successful body to DeserializationRunnable, which
 * parses it into a CaseStatistics array on a new thread. Results and failures go to the caller's
 * listener, which may be null.
 */
package doit.com.servicesky.dashboard.progress_chart.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.utils.Utils;

import com.google.gson.JsonParseException;

import java.util.Calendar;
import java.util.Locale;

public class CaseStatisticsAsyncOkhttp implements ICaseStatisticsAsync {

    @Override
    public void getCaseStatistics(Calendar startDate, Calendar endDate, OnRequestCaseStatisticsListener listener) {
        // %tF prints the date part as year-month-day, with a four-digit year and a two-digit month
        // and day. The time of day is dropped, and the date is taken in the default time zone.
        String start = String.format(Locale.US, "%tF", startDate.getTime());
        String end = String.format(Locale.US, "%tF", endDate.getTime());
        Api.getDashboardCase(start, end, new ApiCallback(listener));
    }

    private class ApiCallback implements Api.OnApiRequestListener {
        private final OnRequestCaseStatisticsListener listener;

        ApiCallback(OnRequestCaseStatisticsListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object target, Api.REQUEST request, String response) {
            // Parsing runs off the callback thread. Both listener.onSuccess and a parse failure's
            // onFail therefore arrive on this new thread rather than on the thread that delivered
            // the response.
            new Thread(new DeserializationRunnable(response, listener)).start();
        }

        @Override
        public void onFail(Object target, Api.REQUEST request, Api.Error error) {
            if (listener != null) {
                listener.onFail();
            }
        }
    }

    private class DeserializationRunnable implements Runnable {
        private final String source;
        private final OnRequestCaseStatisticsListener listener;

        DeserializationRunnable(String source, OnRequestCaseStatisticsListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Gson returns null for empty input, so statistics may be null. Malformed JSON is
            // reported to the listener through onFail.
            CaseStatistics[] statistics;
            try {
                statistics = Utils.getGson().fromJson(source, CaseStatistics[].class);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFail();
                }
                return;
            }
            if (listener != null) {
                listener.onSuccess(statistics);
            }
        }
    }
}
