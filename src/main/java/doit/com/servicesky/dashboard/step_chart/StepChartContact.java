/*
 * Declares both sides of the step chart screen: the presenter receives lifecycle and date-picker
 * events, and the view receives the date text, the three totals and a picker request.
 */
package doit.com.servicesky.dashboard.step_chart;

import java.util.Calendar;

public interface StepChartContact {
    interface View {
        void updateDateText(String text);
        void updateDifferenceTime(String step, String kcal, String mins);
        void showDatePicker(Calendar startCalendar, Calendar endCalendar);
    }

    interface Presenter {
        void attachView(StepChartContact.View view);
        void detachView();
        void onActivityCreated();
        void clickDate();
        void selectDate(Calendar startCalendar, Calendar endCalendar);
    }
}
