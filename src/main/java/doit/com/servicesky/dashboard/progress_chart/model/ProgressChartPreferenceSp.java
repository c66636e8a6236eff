/*
 * Stores the date range and the switch status in a private SharedPreferences file, keeping each
 * date as separate year, month and day-of-month ints. Loads fall back to defaults when a stored
 * part is missing, and saves use apply.
 */
package doit.com.servicesky.dashboard.progress_chart.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class ProgressChartPreferenceSp implements IProgressChartPreference {
    private static final String PROGRESS_CHART_PREFERENCES = "PROGRESS_CHART_PREFERENCES";
    private static final String SELECT_MONTH_1 = "SELECT_MONTH_1";
    private static final String SELECT_DATE_OF_MONTH_1 = "SELECT_DATE_OF_MONTH_1";
    private static final String SELECT_YEAR_1 = "SELECT_YEAR_1";
    private static final String SELECT_MONTH_2 = "SELECT_MONTH_2";
    private static final String SELECT_DATE_OF_MONTH_2 = "SELECT_DATE_OF_MONTH_2";
    private static final String SELECT_YEAR_2 = "SELECT_YEAR_2";
    private static final String CHECK_SWITCH = "CHECK_SWITCH";

    /**
     * Cached on first use by getSharedPreferences; the Context must stay valid until then.
     */
    private SharedPreferences sp;
    private Context context;

    public ProgressChartPreferenceSp(Context context) {
        this.context = context;
    }

    @Override
    public Calendar loadSelectDate1() {
        // Only year, month and day are overwritten below, so the returned calendar keeps the
        // current time of day.
        Calendar calendar = Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences();
        int year = sp.getInt(SELECT_YEAR_1, -1);
        int month = sp.getInt(SELECT_MONTH_1, -1);
        int date = sp.getInt(SELECT_DATE_OF_MONTH_1, -1);

        // Any missing part, read as the -1 sentinel, triggers the fallback. For example, a stored
        // year and month with no day still gives the fallback.
        if (-1 == year || -1 == month || -1 == date) {
            // default to 90 days ago
            long now = System.currentTimeMillis();
            // 7776000000 ms is 90 × 86,400,000 ms, so the result is exactly 90 × 24 hours before
            // now. Across a daylight-saving change this is not the same as 90 calendar days.
            long lastMonth = now - 7776000000L;
            calendar.setTime(new Date(lastMonth));
        } else {
            calendar.set(Calendar.YEAR, year);
            // Calendar.MONTH is zero-based, and the save methods store that same value, so it
            // round-trips unchanged.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, date);
        }
        return calendar;
    }

    @Override
    public Calendar loadSelectDate2() {
        Calendar calendar = Calendar.getInstance();
        SharedPreferences sp = getSharedPreferences();
        int year = sp.getInt(SELECT_YEAR_2, -1);
        int month = sp.getInt(SELECT_MONTH_2, -1);
        int date = sp.getInt(SELECT_DATE_OF_MONTH_2, -1);

        // If any part is missing, the end date stays at the current moment.
        if (-1 != year && -1 != month && -1 != date) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, date);
        }
        return calendar;
    }

    @Override
    public int loadCheckSwitch() {
        // Defaults to 1 when no status has been saved.
        return getSharedPreferences().getInt(CHECK_SWITCH, 1);
    }

    @Override
    public void saveSelectDate1(Calendar calendar) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(SELECT_YEAR_1, calendar.get(Calendar.YEAR));
        editor.putInt(SELECT_MONTH_1, calendar.get(Calendar.MONTH));
        editor.putInt(SELECT_DATE_OF_MONTH_1, calendar.get(Calendar.DAY_OF_MONTH));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // load right after a save sees the new values.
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

    @Override
    public void saveCheckSwitch(int status) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(CHECK_SWITCH, status);
        editor.apply();
    }

    private SharedPreferences getSharedPreferences() {
        if (null == sp) {
            sp = context.getSharedPreferences(PROGRESS_CHART_PREFERENCES, Context.MODE_PRIVATE);
        }
        return sp;
    }
}
