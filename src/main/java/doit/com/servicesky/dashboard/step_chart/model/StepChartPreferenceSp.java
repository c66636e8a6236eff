/*
 * Stores the start and end of the selected date range in a private SharedPreferences file, as
 * separate year, month and day-of-month integers for each end. Loading builds a fresh Calendar
 * from the current moment and overwrites only those three fields, so the time of day is always the
 * load time. If any field is missing, the start falls back to 90 days before now and the end to
 * now.
 */
package doit.com.servicesky.dashboard.step_chart.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class StepChartPreferenceSp implements IStepChartPreference {
    private static final String STEP_CHART_PREFERENCES = "STEP_CHART_PREFERENCES";
    private static final String SELECT_YEAR_1 = "SELECT_YEAR_1";
    private static final String SELECT_MONTH_1 = "SELECT_MONTH_1";
    private static final String SELECT_DATE_OF_MONTH_1 = "SELECT_DATE_OF_MONTH_1";
    private static final String SELECT_YEAR_2 = "SELECT_YEAR_2";
    private static final String SELECT_MONTH_2 = "SELECT_MONTH_2";
    private static final String SELECT_DATE_OF_MONTH_2 = "SELECT_DATE_OF_MONTH_2";

    private Context context;
    private SharedPreferences sp;

    public StepChartPreferenceSp(Context context) {
        this.context = context;
    }

    public Calendar loadSelectDate1() {
        final Calendar CALENDAR = Calendar.getInstance();
        final SharedPreferences SP = getSharedPreferences();

        // -1 marks a key that was never saved.
        int year = SP.getInt(SELECT_YEAR_1, -1),
                month = SP.getInt(SELECT_MONTH_1, -1),
                dateOfMonth = SP.getInt(SELECT_DATE_OF_MONTH_1, -1);

        if(year == -1 || month == -1 || dateOfMonth == -1) {
            // Nothing saved yet: default to 90 days ago
            long now = System.currentTimeMillis();
            // 90L forces long arithmetic: 90 × 24 × 60 × 60 × 1000 = 7,776,000,000 ms, which would
            // overflow an int.
            CALENDAR.setTime(new Date(now - (90L * 24 * 60 * 60 * 1000)));
        } else {
            CALENDAR.set(Calendar.YEAR, year);
            CALENDAR.set(Calendar.MONTH, month);
            CALENDAR.set(Calendar.DATE, dateOfMonth);
        }

        return CALENDAR;
    }

    public Calendar loadSelectDate2() {
        final Calendar CALENDAR = Calendar.getInstance();
        final SharedPreferences SP = getSharedPreferences();

        int year = SP.getInt(SELECT_YEAR_2, -1),
                month = SP.getInt(SELECT_MONTH_2, -1),
                dateOfMonth = SP.getInt(SELECT_DATE_OF_MONTH_2, -1);

        // Without a saved end date, the Calendar stays at the current moment.
        if(year != -1 && month != -1 && dateOfMonth != -1) {
            CALENDAR.set(Calendar.YEAR, year);
            CALENDAR.set(Calendar.MONTH, month);
            CALENDAR.set(Calendar.DATE, dateOfMonth);
        }

        return CALENDAR;
    }

    public void saveSelectDate1(Calendar calendar) {
        final SharedPreferences.Editor SP_EDITOR = getSharedPreferences().edit();

        SP_EDITOR.putInt(SELECT_YEAR_1, calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based and is stored as is, so loading passes it back to
        // Calendar.set unchanged.
        SP_EDITOR.putInt(SELECT_MONTH_1, calendar.get(Calendar.MONTH));
        SP_EDITOR.putInt(SELECT_DATE_OF_MONTH_1, calendar.get(Calendar.DATE));
        // apply writes to disk in the background, while the in-memory preferences see the new
        // values at once.
        SP_EDITOR.apply();
    }

    public void saveSelectDate2(Calendar calendar) {
        final SharedPreferences.Editor SP_EDITOR = getSharedPreferences().edit();

        SP_EDITOR.putInt(SELECT_YEAR_2, calendar.get(Calendar.YEAR));
        SP_EDITOR.putInt(SELECT_MONTH_2, calendar.get(Calendar.MONTH));
        SP_EDITOR.putInt(SELECT_DATE_OF_MONTH_2, calendar.get(Calendar.DATE));
        SP_EDITOR.apply();
    }

    private SharedPreferences getSharedPreferences() {
        // Opened lazily on first use and cached in sp.
        if(sp == null)
            sp = context.getSharedPreferences(STEP_CHART_PREFERENCES, Context.MODE_PRIVATE);

        return this.sp;
    }
}
