/*
 * Saves and restores the two selected chart dates, passed in and returned as Calendar values.
 */
package doit.com.servicesky.dashboard.line_chart.model;

import java.util.Calendar;

public interface ILineChartPreference {
    Calendar loadSelectDate1();
    Calendar loadSelectDate2();
    void saveSelectDate1(Calendar date);
    void saveSelectDate2(Calendar date);
}
