/*
 * Connects the line chart view to date storage and the statistics fetch. onActivityCreated loads
 * the saved dates and refreshes, and selectDate copies the picked dates, saves them and refreshes
 * again. Each refresh sets the date label and starts a read whose results come back to this class,
 * where rows are sorted by total count and at most six reach the view. The view must be attached
 * before onActivityCreated, and dates must be loaded before clickDate or selectDate.
 */
package doit.com.servicesky.dashboard.line_chart.presenter;

import android.content.Context;

import doit.com.servicesky.dashboard.line_chart.LineBarChartContact;
import doit.com.servicesky.dashboard.line_chart.model.DashboardFixUserStatistics;
import doit.com.servicesky.dashboard.line_chart.model.DashboardFixUserStatisticsOkhttp;
import doit.com.servicesky.dashboard.line_chart.model.IDashboardFixUserStatisticsAsync;
import doit.com.servicesky.dashboard.line_chart.model.ILineChartPreference;
import doit.com.servicesky.dashboard.line_chart.model.LineChartPreferenceSp;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class LineChartPresenter implements LineBarChartContact.Presenter, IDashboardFixUserStatisticsAsync.OnDashboardFixUserStatisticsListener {
    private Calendar selectDate1;
    private Calendar selectDate2;
    private ILineChartPreference iLineChartPreference;
    private LineBarChartContact.View view;
    private IDashboardFixUserStatisticsAsync iDashboardFixUserStatisticsAsync;

    public LineChartPresenter(Context context) {
        iLineChartPreference = new LineChartPreferenceSp(context);
        iDashboardFixUserStatisticsAsync = new DashboardFixUserStatisticsOkhttp();
    }

    @Override
    public void attachView(LineBarChartContact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onActivityCreated() {
        selectDate1 = iLineChartPreference.loadSelectDate1();
        selectDate2 = iLineChartPreference.loadSelectDate2();
        updateChart();
    }

    @Override
    public void clickDate() {
        view.showDatePicker(selectDate1, selectDate2);
    }

    @Override
    public void selectDate(Calendar date1, Calendar date2) {
        // Copies into the Calendars loaded in onActivityCreated rather than keeping the caller's
        // objects.
        selectDate1.setTime(date1.getTime());
        selectDate2.setTime(date2.getTime());

        iLineChartPreference.saveSelectDate1(selectDate1);
        iLineChartPreference.saveSelectDate2(selectDate2);

        updateChart();
    }

    @Override
    public void onGetDashboardFixUserStatistics(Date[] dateArr, DashboardFixUserStatistics[] dfus) {
        // Sorts by summed counts in descending order, so the copy below keeps the six largest
        // totals; when there are fewer rows, all of them are passed on.
        Arrays.sort(dfus);
        // This runs on the parsing thread; if the view has been detached, the call throws a
        // NullPointerException, which is dropped.
        try {
            DashboardFixUserStatistics[] temp = Arrays.copyOf(dfus, dfus.length < 6 ? dfus.length : 6);
            view.updateChartData(dateArr, temp);
        } catch (NullPointerException npe) {

        }
    }

    @Override
    public void onNotData() {
        try {
            view.clearChartData();
        } catch (NullPointerException npe) {

        }
    }

    private void updateChart() {
        // The label shows each date as yyyy-MM, with an ideographic space (U+3000) flanked by
        // ordinary spaces between them.
        view.updateDateText(String.format("%1$tC%1$ty-%1$tm \u3000 %2$tC%2$ty-%2$tm", selectDate1, selectDate2));
        iDashboardFixUserStatisticsAsync.read(selectDate1, selectDate2, this);
    }
}
