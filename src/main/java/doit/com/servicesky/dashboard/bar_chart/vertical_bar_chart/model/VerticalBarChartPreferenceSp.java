/*
 * Saves the chart's two range dates in a private SharedPreferences file, storing each one as
 * separate year, month and day-of-month integers. Loading starts from the current moment and
 * overwrites only those three fields, so the returned Calendar keeps the current time of day. When
 * nothing is stored, the start date defaults to ninety days before now and the end date to now.
 * The SharedPreferences instance is fetched on first use and reused after that.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class VerticalBarChartPreferenceSp implements IVerticalBarChartPreference {
    private static final String VERTICAL_BAR_CHART_PREFERENCES = "VERTICAL_BAR_CHART_PREFERENCES";
    private static final String SELECT_YEAR_1 = "SELECT_YEAR_1";
    private static final String SELECT_MONTH_1 = "SELECT_MONTH_1";
    private static final String SELECT_DATE_OF_MONTH_1 = "SELECT_DATE_OF_MONTH_1";
    private static final String SELECT_YEAR_2 = "SELECT_YEAR_2";
    private static final String SELECT_MONTH_2 = "SELECT_MONTH_2";
    private static final String SELECT_DATE_OF_MONTH_2 = "SELECT_DATE_OF_MONTH_2";
    /**
     * Kept only so the preferences file can be opened on first use.
     */
    private Context context;
    /**
     * Cached by getSharedPreferences; it stays null until the first load or save.
     */
    private SharedPreferences sp;

    public VerticalBarChartPreferenceSp(Context context) {
        this.context = context;
    }

    @Override
    public Calendar loadSelectDate1() {
        Calendar selectDate1 = Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences();
        // -1 marks a missing key. A stored year, a 0-based month (0 to 11) or a day of month is
        // never -1, so if any one of the three is missing, the default is used.
        int year = sp.getInt(SELECT_YEAR_1, -1);
        int month = sp.getInt(SELECT_MONTH_1, -1);
        int date = sp.getInt(SELECT_DATE_OF_MONTH_1, -1);
        if (-1 == year || -1 == month || -1 == date) {
            // Nothing saved yet: default to 90 days ago
            long nowTimeMillis = System.currentTimeMillis() - (90 * 24 * 60 * 60 * 1000L);
            // The product above is 7,776,000,000 ms. The final 1000L makes that step a long
            // multiplication, because the result is larger than Integer.MAX_VALUE.
            selectDate1.setTime(new Date(nowTimeMillis));
        } else {
            // Only the date fields are set, so the hour, minute and second stay at the current
            // time.
            selectDate1.set(Calendar.YEAR, year);
            selectDate1.set(Calendar.MONTH, month);
            selectDate1.set(Calendar.DAY_OF_MONTH, date);
        }
        return selectDate1;
    }

    @Override
    public Calendar loadSelectDate2() {
        Calendar selectDate2 = Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences();
        int year = sp.getInt(SELECT_YEAR_2, -1);
        int month = sp.getInt(SELECT_MONTH_2, -1);
        int date = sp.getInt(SELECT_DATE_OF_MONTH_2, -1);
        // Unlike loadSelectDate1, a missing value simply leaves the calendar at the current
        // moment.
        if (-1 != year && -1 != month && -1 != date) {
            selectDate2.set(Calendar.YEAR, year);
            selectDate2.set(Calendar.MONTH, month);
            selectDate2.set(Calendar.DAY_OF_MONTH, date);
        }
        return selectDate2;
    }

    @Override
    public void saveSelectDate1(Calendar selectDate1) {
        // The month is stored 0-based, as Calendar returns it, which matches what the load methods
        // set back.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(SELECT_YEAR_1, selectDate1.get(Calendar.YEAR));
        editor.putInt(SELECT_MONTH_1, selectDate1.get(Calendar.MONTH));
        editor.putInt(SELECT_DATE_OF_MONTH_1, selectDate1.get(Calendar.DAY_OF_MONTH));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // load right after this still sees the new date.
        editor.apply();
    }

    @Override
    public void saveSelectDate2(Calendar selectDate2) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(SELECT_YEAR_2, selectDate2.get(Calendar.YEAR));
        editor.putInt(SELECT_MONTH_2, selectDate2.get(Calendar.MONTH));
        editor.putInt(SELECT_DATE_OF_MONTH_2, selectDate2.get(Calendar.DAY_OF_MONTH));
        editor.apply();
    }

    private SharedPreferences getSharedPreferences() {
        if (null == this.sp)
            this.sp = context.getSharedPreferences(VERTICAL_BAR_CHART_PREFERENCES, Context.MODE_PRIVATE);

        return this.sp;
    }
}
