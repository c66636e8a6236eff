/*
 * Persists the two selected range dates and an integer switch status, with a separate load and
 * save method for each.
 */
package doit.com.servicesky.dashboard.progress_chart.model;

import java.util.Calendar;

public interface IProgressChartPreference {
    Calendar loadSelectDate1();

    Calendar loadSelectDate2();

    int loadCheckSwitch();

    void saveSelectDate1(Calendar calendar);

    void saveSelectDate2(Calendar calendar);

    void saveCheckSwitch(int status);
}
