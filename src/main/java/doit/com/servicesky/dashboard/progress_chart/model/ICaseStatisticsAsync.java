/*
 * Contract for an asynchronous request for case statistics between two dates, answered through the
 * listener's onSuccess or onFail.
 */
package doit.com.servicesky.dashboard.progress_chart.model;

import java.util.Calendar;

public interface ICaseStatisticsAsync {
    interface OnRequestCaseStatisticsListener {
        void onSuccess(CaseStatistics[] statistics);

        void onFail();
    }

    void getCaseStatistics(Calendar startDate, Calendar endDate, OnRequestCaseStatisticsListener listener);
}
