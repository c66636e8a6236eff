/*
 * Defines the contract between the line chart presenter and its view: the view reports lifecycle
 * start, date taps and picked ranges, and the presenter answers with date text, date and
 * statistics arrays for the chart, clearing, or a date picker.
 */
package doit.com.servicesky.dashboard.line_chart;

import doit.com.servicesky.dashboard.line_chart.model.DashboardFixUserStatistics;

import java.util.Calendar;
import java.util.Date;

public interface LineBarChartContact {
    /**
     * Presenter
     */
    interface Presenter {
        void attachView(View view);
        void onActivityCreated();
        void selectDate(Calendar minCalendar, Calendar maxCalendar);
        void clickDate();
        void detachView();
    }

    /**
     * View
     */
    interface View {
        void updateDateText(String dateText);
        void updateChartData(Date[] dateArr, DashboardFixUserStatistics[] dashboardFixUserStatisticsArr);
        void clearChartData();
        void showDatePicker(Calendar minCalendar, Calendar maxCalendar);
    }
}
