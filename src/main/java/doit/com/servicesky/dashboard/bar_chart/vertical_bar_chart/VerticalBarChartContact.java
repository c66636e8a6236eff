/*
 * Defines the two sides of the vertical bar chart screen: the presenter takes lifecycle, date and
 * bar events, and the view draws the date range, the chart bars and a dialog for one judge.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart;

import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.Judge;

import java.util.Calendar;

public interface VerticalBarChartContact {
    interface Presenter {
        void attachView(View view);

        void detachView();

        void onActivityCreated();

        void clickDate();

        /**
         * Both calendars are the new ends of the range; the shown presenter copies their times
         * into its own calendars instead of keeping these objects.
         */
        void selectDate(Calendar selectDate1, Calendar selectDate2);

        String getJudgeNameByIndex(int position);

        void clickBar(int index);
    }

    interface View {
        void showDatePicker(Calendar selectDate1, Calendar selectDate2);

        void updateDateText(String dateText);

        void updateChartData(Judge[] tempJudges);

        void showJudgeListDialog(Judge judge, Calendar selectDate1, Calendar selectDate2);

        void clearChartData();
    }
}
