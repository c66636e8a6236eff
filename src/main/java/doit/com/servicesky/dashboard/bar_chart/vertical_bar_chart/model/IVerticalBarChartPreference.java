/*
 * Loads and saves the two ends of the chart's selected date range.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model;

import java.util.Calendar;

public interface IVerticalBarChartPreference {
    Calendar loadSelectDate1();

    Calendar loadSelectDate2();

    void saveSelectDate1(Calendar selectDate1);

    void saveSelectDate2(Calendar selectDate2);
}
