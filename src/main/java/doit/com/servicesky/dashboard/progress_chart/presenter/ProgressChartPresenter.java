/*
 * Drives a progress-chart screen from a selected date range and one of three category switches.
 * onActivityCreated loads the saved dates and switch from the preference store, and it must run
 * before any click or selectDate call because those read the loaded Calendars. Each date change
 * zeroes the display and starts an asynchronous statistics request tagged with a sequence number,
 * and only the newest request's response is applied. The first statistics entry supplies a total
 * for the first ring and, for switch 1, 2 or 3, a sub-count for the second ring, both scaled to
 * that total.
 */
package doit.com.servicesky.dashboard.progress_chart.presenter;

import android.content.Context;

import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dashboard.progress_chart.ProgressChartContact;
import doit.com.servicesky.dashboard.progress_chart.model.CaseStatistics;
import doit.com.servicesky.dashboard.progress_chart.model.CaseStatisticsAsyncOkhttp;
import doit.com.servicesky.dashboard.progress_chart.model.ICaseStatisticsAsync;
import doit.com.servicesky.dashboard.progress_chart.model.IProgressChartPreference;
import doit.com.servicesky.dashboard.progress_chart.model.ProgressChartPreferenceSp;

import java.util.Calendar;

public class ProgressChartPresenter implements ProgressChartContact.Presenter, ICaseStatisticsAsync.OnRequestCaseStatisticsListener {

    /**
     * Selected category, 1 to 3. It is saved whenever it changes and picks the second label, the
     * sub-count and the list dialog.
     */
    private int checkedSwitch;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Last statistics accepted from a current request. It is written from the request callback and
     * read from click handlers through getProgress2, hence volatile.
     */
    private volatile CaseStatistics tempCaseStatistics;
    // Identifies the latest request; guarded by this.
    private int requestId;

    private ProgressChartContact.View view;

    private IProgressChartPreference iProgressChartPreference;
    private ICaseStatisticsAsync iCaseStatisticsAsync;

    /**
     * Creates its own preference store and request client. The view is attached separately and is
     * null after detachView.
     */
    public ProgressChartPresenter(Context context) {
        iProgressChartPreference = new ProgressChartPreferenceSp(context);
        iCaseStatisticsAsync = new CaseStatisticsAsyncOkhttp();
    }

    @Override
    public void attachView(ProgressChartContact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onActivityCreated() {
        startDate = iProgressChartPreference.loadSelectDate1();
        endDate = iProgressChartPreference.loadSelectDate2();
        checkedSwitch = iProgressChartPreference.loadCheckSwitch();

        // A stored value outside 1 to 3 leaves the switches as they are, but the date text and the
        // request still go ahead.
        switch (checkedSwitch) {
            case 1:
                view.updateSwitchChecked(true, false, false);
                break;
            case 2:
                view.updateSwitchChecked(false, true, false);
                break;
            case 3:
                view.updateSwitchChecked(false, false, true);
                break;
        }

        onDateChanged();
    }

    @Override
    public void clickDate() {
        view.showDatesPicker(startDate, endDate);
    }

    @Override
    public void clickSwitch1() {
        // The switch is stored first because onSwitchChecked reads it to choose the label and the
        // sub-count. No new request is sent; the cached statistics are read again.
        changedCheckedSwitch(1);
        onSwitchChecked();
        view.updateSwitchChecked(true, false, false);
    }

    @Override
    public void clickSwitch2() {
        changedCheckedSwitch(2);
        onSwitchChecked();
        view.updateSwitchChecked(false, true, false);
    }

    @Override
    public void clickSwitch3() {
        changedCheckedSwitch(3);
        onSwitchChecked();
        view.updateSwitchChecked(false, false, true);
    }

    @Override
    public void clickProgress1() {
        view.showTotalListDialog(startDate, endDate);
    }

    @Override
    public void clickProgress2() {
        switch (checkedSwitch) {
            case 1:
                view.showUndoneListDialog(startDate, endDate);
                break;
            case 2:
                view.showWarrantyListDialog(startDate, endDate);
                break;
            case 3:
                view.showDelayListDialog(startDate, endDate);
                break;
        }
    }

    @Override
    public void selectDate(Calendar startCalendar, Calendar endCalendar) {
        // setTime copies the picked instants into the Calendars loaded in onActivityCreated, so
        // the caller's Calendar objects are not kept.
        this.startDate.setTime(startCalendar.getTime());
        this.endDate.setTime(endCalendar.getTime());
        iProgressChartPreference.saveSelectDate1(startDate);
        iProgressChartPreference.saveSelectDate2(endDate);
        onDateChanged();
    }

    @Override
    public void onSuccess(CaseStatistics[] caseStatisticsList) {
        // Only index 0 is read, so the array must hold at least one entry. For example, a count of
        // 40 with switch 2 and count2 of 12 shows the first ring full at 40 and the second at 12
        // of 40.
        tempCaseStatistics = caseStatisticsList[0];
        updateProgress(tempCaseStatistics.getCount(), getProgress2());
    }

    /**
     * A failed request leaves the zeroed rings from onDateChanged in place.
     */
    @Override
    public void onFail() {

    }

    /**
     * The display is zeroed before the request is sent, so numbers from the previous range are not
     * shown while waiting.
     */
    private void onDateChanged() {
        updateDateText();
        updateProgressLabel2();
        clearProgress();
        getData();
    }


    private void updateDateText() {
        try{
            // %tF renders each date as year-month-day, and the two are joined by an ideographic
            // space. The catch drops the update when no view is attached.
            view.updateDateText(String.format("%tF \u3000 %tF", startDate.getTime(), endDate.getTime()));
        }catch (NullPointerException ignore){}
    }

    private void updateProgressLabel2() {
        try {
            switch (checkedSwitch) {
                case 1:
                    view.updateProgressLabel2(TranslationV1.getTranslation(TranslationV1.Key.Undone));
                    break;
                case 2:
                    view.updateProgressLabel2(TranslationV1.getTranslation(TranslationV1.Key.Warranty));
                    break;
                case 3:
                    view.updateProgressLabel2(TranslationV1.getTranslation(TranslationV1.Key.Delay));
                    break;
            }
        } catch (NullPointerException ignore) {}
    }

    private void clearProgress() {
        updateProgress(0, 0);
    }

    private void updateProgress(int boundaryProgress, int progress) {
        try {
            // Both maxima get the total, so both rings are scaled to it: the first ring always
            // shows total of total, the second the sub-count of total.
            view.updateProgressMax(boundaryProgress, boundaryProgress);
            view.updateProgress(boundaryProgress, progress);
            view.updateProgressNumber(String.valueOf(boundaryProgress), String.valueOf(progress));
        } catch (NullPointerException ignore) {}
    }

    private void getData() {
        final int id;
        synchronized (this) {
            // Incrementing under the lock gives each request its own id. The callback compares it
            // with the latest id under the same lock, so a response for a superseded range is
            // discarded. Failures are forwarded without this check.
            id = ++requestId;
        }
        iCaseStatisticsAsync.getCaseStatistics(startDate, endDate, new ICaseStatisticsAsync.OnRequestCaseStatisticsListener() {
            @Override
            public void onSuccess(CaseStatistics[] caseStatisticsList) {
                synchronized (ProgressChartPresenter.this) {
                    if (id == requestId) {
                        ProgressChartPresenter.this.onSuccess(caseStatisticsList);
                    }
                }
            }

            @Override
            public void onFail() {
                ProgressChartPresenter.this.onFail();
            }
        });

    }

    private void changedCheckedSwitch(int checkedSwitch) {
        this.checkedSwitch = checkedSwitch;
        iProgressChartPreference.saveCheckSwitch(checkedSwitch);
    }

    private int getProgress2() {
        // no statistics loaded yet (request pending or failed)
        if (tempCaseStatistics == null) {
            return 0;
        }
        // Switch 1, 2 and 3 map to count1, count2 and count3; any other value yields 0.
        switch (checkedSwitch) {
            case 1:
                return tempCaseStatistics.getCount1();
            case 2:
                return tempCaseStatistics.getCount2();
            case 3:
                return tempCaseStatistics.getCount3();
        }
        return 0;
    }

    private void onSwitchChecked() {
        // Only the second ring, its number and its label change. Its maximum stays the total set
        // by the last updateProgress.
        int progressV = getProgress2();
        updateProgressLabel2();
        view.updateProgress2(progressV);
        view.updateProgressNumber2(String.valueOf(progressV));
    }

}
