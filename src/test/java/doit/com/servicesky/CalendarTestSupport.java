package doit.com.servicesky;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.ServiceContact;
import doit.com.servicesky.api.model.ServiceUser;
import doit.com.servicesky.api.model.UserGroup;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.calendar.DialogEventList;
import doit.com.servicesky.calendar.FragmentCalendar;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.utils.DateUtils;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;
import org.joda.time.format.DateTimeFormat;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared by the calendar tests: the calendar opened behind the login, and reading its month grid. */
final class CalendarTestSupport {
    static final String ENGINEER = "engineer@service.example";
    static final String CALENDAR_TAG = "doit.com.servicesky.calendar.FragmentCalendar";

    private CalendarTestSupport() {
    }

    /** Behind the engineer's login: the hello dialog's calendar shortcut (or the home menu's entry), then its data loaded. */
    static MainActivity openCalendar(BackendServer server, boolean fromHomeMenu) {
        // a user taps the screen: its windows are in touch mode (GridView.setSelection scrolls the row to the top then)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        BackendTestSupport.storeLogin(server, ENGINEER);
        MainActivity main = BackendTestSupport.startMain();
        if (fromHomeMenu) {
            main.findViewById(R.id.btCalendar).performClick();
        } else {
            DialogHello hello = (DialogHello) main.getSupportFragmentManager().findFragmentByTag(DialogHello.TAG);
            hello.getView().findViewById(R.id.ibtn_calendar).performClick();
        }
        int events = server.rows("events").size(), groups = server.rows("user_groups").size();
        BackendTestSupport.await(() -> count(CalendarEvent.class) == events && count(UserGroup.class) == groups
                && count(ServiceUser.class) > 0 && count(ServiceCompany.class) > 0 && count(ServiceContact.class) > 0);
        idle();
        return main;
    }

    static long count(Class<? extends io.realm.RealmModel> type) {
        Realm realm = Realm.getDefaultInstance();
        long n = realm.where(type).findAll().size();
        realm.close();
        return n;
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    static FragmentCalendar calendar(MainActivity main) {
        return (FragmentCalendar) main.getSupportFragmentManager().findFragmentByTag(CALENDAR_TAG);
    }

    static View calendarView(MainActivity main, int id) {
        return calendar(main).getView().findViewById(id);
    }

    static String monthLabel(MainActivity main) {
        return ((TextView) calendarView(main, R.id.tvYearMonth)).getText().toString();
    }

    /** Scrolls the grid with its month arrows until the month label shows the month of date. */
    static void showMonth(MainActivity main, LocalDate date) {
        YearMonth wanted = new YearMonth(date);
        for (int i = 0; i < 24 && !monthLabel(main).equals(DateUtils.formatYearMonthShort(wanted)); i++) {
            boolean forward = wanted.isAfter(YearMonth.parse(monthLabel(main), DateTimeFormat.forPattern("yyyy MMM")));
            calendarView(main, forward ? R.id.calendar_right_arrow : R.id.calendar_left_arrow).performClick();
            idle();
        }
    }

    /** The day's cell of the grid (its month shown first). */
    static View cell(MainActivity main, LocalDate date) {
        showMonth(main, date);
        GridView grid = (GridView) calendarView(main, R.id.gvDays);
        for (int j = 0; j < grid.getChildCount(); j++)
            if (date.equals(grid.getItemAtPosition(grid.getFirstVisiblePosition() + j))) return grid.getChildAt(j);
        throw new AssertionError(date + " is not on the grid");
    }

    /** The event rows a day's cell shows ("H:mm subject"). */
    static List<String> eventsOn(MainActivity main, LocalDate date) {
        ViewGroup rows = cell(main, date).findViewById(R.id.llEventContainer);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < rows.getChildCount(); k++) {
            CharSequence text = ((TextView) rows.getChildAt(k)).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        return out;
    }

    /** Taps a day's cell as the user does. */
    static void tapDay(MainActivity main, LocalDate date) {
        View cell = cell(main, date);
        GridView grid = (GridView) calendarView(main, R.id.gvDays);
        int position = grid.getPositionForView(cell);
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        idle();
    }

    /** The day's event list dialog the calendar shows. */
    static DialogEventList eventList(MainActivity main) {
        return (DialogEventList) calendar(main).getChildFragmentManager().findFragmentByTag(DialogEventList.TAG);
    }

    /** The rows of the event list ("H:mm-H:mm user subject"). */
    static List<String> rows(DialogEventList list) {
        ListView rows = list.getView().findViewById(R.id.lvEvents);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            out.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tvInfo)).getText().toString());
        return out;
    }

    /** Taps the row showing text in the pop-up list shown last (spinners, the invited users, the groups). */
    static void pickFromPopup(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = content instanceof ListView ? (ListView) content : content.findViewById(R.id.lvPop);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks a day and a time in a time chooser's date and time dialogs, as the user does. */
    static void pickDateTime(View chooser, LocalDate date, int hour, int minute) {
        chooser.performClick();
        idle();
        Dialog dates = ShadowDialog.getLatestDialog();
        ((DatePicker) dates.findViewById(R.id.datePicker)).updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        dates.findViewById(R.id.btOK).performClick();
        idle();
        Dialog times = ShadowDialog.getLatestDialog();
        TimePicker picker = times.findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        times.findViewById(R.id.btOK).performClick();
        idle();
    }
}
