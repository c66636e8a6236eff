/*
 * Stores the chosen start and end dates of the chart as separate year, month and day ints in a
 * private SharedPreferences file. Loading rebuilds each date on a Calendar set to the current
 * time. With nothing stored, the start defaults to 90 days ago and the end to today. The
 * preferences object is fetched lazily on first use and then reused.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class HorizontalBarChartPreferenceSp implements IHorizontalBarChartPreference {

    private Context context;
    /**
     * Created on first use by getSharedPreferences; the context must stay valid until then.
     */
    private SharedPreferences sp;

    public HorizontalBarChartPreferenceSp(Context context) {
        this.context = context;
    }

    @Override
    public Calendar loadSelectDate1() {

        // Only the date fields are overwritten below, so the time of day stays that of this call.
        Calendar calendar = Calendar.getInstance();

        SharedPreferences sp = getSharedPreferences();
        int year = sp.getInt(SELECT_YEAR_1, -1);
        int month = sp.getInt(SELECT_MONTH_1, -1);
        int dateOfMonth = sp.getInt(SELECT_DATE_OF_MONTH_1, -1);

        // -1 marks a missing value rather than 0, because Calendar.MONTH is zero-based and January
        // is stored as 0. All three ints must be present for the stored date to be used.
        if (-1 != year && -1 != month && -1 != dateOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dateOfMonth);

        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // 1000L forces long arithmetic. 1000 × 60 × 60 × 24 × 90 = 7,776,000,000 ms, which
            // would overflow an int, whose maximum is about 2.1 billion.
            long TIME_90_DAYS = 1000L * 60 * 60 * 24 * 90;   // millisec, sec, minutes, hours, days.

            Date date = new Date(currentTimeMillis - TIME_90_DAYS);

            calendar.setTime(date);
        }

        return calendar;
    }

    @Override
    public Calendar loadSelectDate2() {

        Calendar calendar = Calendar.getInstance();

        SharedPreferences sp = getSharedPreferences();
        int year = sp.getInt(SELECT_YEAR_2, -1);
        int month = sp.getInt(SELECT_MONTH_2, -1);
        int dateOfMonth = sp.getInt(SELECT_DATE_OF_MONTH_2, -1);

        // Unlike the start date, no offset is applied here, so a missing end date means today.
        if (-1 != year && -1 != month && -1 != dateOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dateOfMonth);
        }

        return calendar;
    }

    @Override
    public void saveSelectDate1(Calendar calendar) {

        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putInt(SELECT_YEAR_1, calendar.get(Calendar.YEAR));
        editor.putInt(SELECT_MONTH_1, calendar.get(Calendar.MONTH));
        editor.putInt(SELECT_DATE_OF_MONTH_1, calendar.get(Calendar.DAY_OF_MONTH));

        // apply updates the in-memory values at once and writes to disk asynchronously, so a load
        // that follows immediately already sees the new date.
        editor.apply();
    }

    @Override
    public void saveSelectDate2(Calendar calendar) {

        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putInt(SELECT_YEAR_2, calendar.get(Calendar.YEAR));
        editor.putInt(SELECT_MONTH_2, calendar.get(Calendar.MONTH));
        editor.putInt(SELECT_DATE_OF_MONTH_2, calendar.get(Calendar.DAY_OF_MONTH));

        editor.apply();
    }

    private SharedPreferences getSharedPreferences() {

        if (null == sp) {
            sp = context.getSharedPreferences(HORIZONTAL_BAR_CHART_PREFERENCES, Context.MODE_PRIVATE);
        }

        return sp;
    }

    private static final String HORIZONTAL_BAR_CHART_PREFERENCES = "HORIZONTAL_BAR_CHART_PREFERENCES";
    private static final String SELECT_YEAR_1 = "SELECT_YEAR_1";
    private static final String SELECT_MONTH_1 = "SELECT_MONTH_1";
    private static final String SELECT_DATE_OF_MONTH_1 = "SELECT_DATE_OF_MONTH_1";

    private static final String SELECT_YEAR_2 = "SELECT_YEAR_2";
    private static final String SELECT_MONTH_2 = "SELECT_MONTH_2";
    private static final String SELECT_DATE_OF_MONTH_2 = "SELECT_DATE_OF_MONTH_2";

}
