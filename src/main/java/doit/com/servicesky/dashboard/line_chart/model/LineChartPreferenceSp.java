/*
 * Stores the two selected chart dates in private SharedPreferences as pairs of year and zero-based
 * Calendar month, dropping the day and the time. When a pair is missing, the first date falls back
 * to three months ago and the second to the current moment. A saved pair yields the first day of
 * that month at the current time of day.
 */
package doit.com.servicesky.dashboard.line_chart.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class LineChartPreferenceSp implements ILineChartPreference {
    private static final String LINE_CHART_PREFERENCES = "LINE_CHART_PREFERENCES";
    private static final String SELECT_YEAR_1 = "SELECT_YEAR_1";
    private static final String SELECT_MONTH_1 = "SELECT_MONTH_1";
    private static final String SELECT_YEAR_2 = "SELECT_YEAR_2";
    private static final String SELECT_MONTH_2 = "SELECT_MONTH_2";

    /**
     * Opened lazily on first use and reused after that.
     */
    private SharedPreferences sp;
    private Context context;

    public LineChartPreferenceSp(Context context) {
        this.context = context;
    }

    @Override
    public Calendar loadSelectDate1() {
        Calendar calendar = Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences();
        // -1 marks a key that was never saved; the values that are saved come from Calendar.YEAR
        // and Calendar.MONTH.
        int year = sp.getInt(SELECT_YEAR_1, -1);
        int month = sp.getInt(SELECT_MONTH_1, -1);

        if (-1 == year || -1 == month) {
            long currentTimeMin = System.currentTimeMillis();
            // If either key is missing, the default is today shifted back three months, keeping
            // the day and the time.
            calendar.add(Calendar.MONTH, -3);
        } else {
            // start of month, so a short month does not roll over from today's day
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
        }

        return calendar;
    }

    @Override
    public Calendar loadSelectDate2() {
        Calendar calendar = Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences();
        int year = sp.getInt(SELECT_YEAR_2, -1);
        int month = sp.getInt(SELECT_MONTH_2, -1);

        // Without a saved pair, the second date stays at the current moment.
        if (-1 != year && -1 != month) {
            // start of month, so a short month does not roll over from today's day
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
        }

        return calendar;
    }

    @Override
    public void saveSelectDate1(Calendar date) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(SELECT_YEAR_1, date.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January is stored as 0 and is read back as-is by the
        // set calls when loading.
        editor.putInt(SELECT_MONTH_1, date.get(Calendar.MONTH));
        // apply writes asynchronously and returns at once.
        editor.apply();
    }

    @Override
    public void saveSelectDate2(Calendar date) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(SELECT_YEAR_2, date.get(Calendar.YEAR));
        editor.putInt(SELECT_MONTH_2, date.get(Calendar.MONTH));
        editor.apply();
    }

    private SharedPreferences getSharedPreferences() {
        if (null == sp) {
            sp = context.getSharedPreferences(LINE_CHART_PREFERENCES, Context.MODE_PRIVATE);
        }
        return sp;
    }
}
