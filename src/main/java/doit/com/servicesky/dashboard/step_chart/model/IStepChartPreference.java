/*
 * Persists and restores the two ends of the selected date range as Calendar values.
 */
package doit.com.servicesky.dashboard.step_chart.model;

import java.util.Calendar;

public interface IStepChartPreference {
    Calendar loadSelectDate1();
    Calendar loadSelectDate2();
    void saveSelectDate1(Calendar calendar);
    void saveSelectDate2(Calendar calendar);
}
