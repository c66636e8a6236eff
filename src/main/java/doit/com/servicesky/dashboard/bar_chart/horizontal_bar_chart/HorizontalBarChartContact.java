/*
 * Defines the contract between the horizontal bar chart screen and its presenter. The presenter
 * receives lifecycle events, date taps, date-range choices and bar taps. It then drives the view
 * to show the date picker, the date text, chart data, a per-bar list dialog or a cleared chart.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart;

import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.Model;

import java.util.Calendar;

public interface HorizontalBarChartContact {

    interface View {

        void showDatePicker(Calendar startCalendar, Calendar endCalendar);

        void updateDateText(String dateText);

        void updateChartData(Model[] models);

        void showModelListDialog(Model model, Calendar startCalendar, Calendar endCalendar);

        void clearChartData();

    }

    interface Presenter {

        void attachView(View view);

        void detachView();

        void onActivityCreated();

        void selectDate(Calendar date_1, Calendar date_2);

        void clickBar(int position);

        void clickDate();

    }

}
