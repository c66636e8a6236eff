/*
 * Checks the month grid on a wide screen and on a phone-sized one. The first test reads each day's
 * event lines through eventsOn and switches between the personal and group views. It picks groups
 * with pickGroup, which searches the latest popup window's list for a checkbox with the given
 * label. The phone test moves month by month and checks after each step that the label and the top
 * row's dates agree.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarTestSupport.calendarView;
import static doit.com.servicesky.CalendarTestSupport.eventsOn;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.monthLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import doit.com.servicesky.utils.DateUtils;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The month grid shows the stand-in's events on their days, personal or by the groups picked; today and month scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarGridTest extends BackendTestBase {
    @Test
    public void gridShowsPersonalThenGroupEventsAndScrollsMonths() {
        LocalDate today = LocalDate.now();
        MainActivity main = CalendarTestSupport.openCalendar(server, true);
        assertEquals(DateUtils.formatYearMonthShort(new YearMonth(today)), monthLabel(main));

        // personal: the engineer's own events; a multi-day event on each of its days
        assertEquals(Collections.singletonList("9:00 客戶拜訪－巨擘精機"), eventsOn(main, today));
        // An event that starts at 22:00 on day two runs into day three: its start day shows the
        // start time, and the next day shows 00:00.
        assertEquals(Collections.singletonList("22:00 教育訓練"), eventsOn(main, today.plusDays(2)));
        assertEquals(Collections.singletonList("00:00 教育訓練"), eventsOn(main, today.plusDays(3)));
        assertEquals(Collections.singletonList("10:00 廠區設備巡檢"), eventsOn(main, today.plusDays(7)));
        assertEquals(Collections.singletonList("00:00 廠區設備巡檢"), eventsOn(main, today.plusDays(8)));
        assertEquals(Collections.singletonList("00:00 廠區設備巡檢"), eventsOn(main, today.plusDays(9)));
        // An all-day event is listed at 00:00, and past days are filled in as well as future ones.
        assertEquals(Collections.singletonList("00:00 全日教育訓練"), eventsOn(main, today.minusDays(6)));

        // groups: none picked shows nothing; then 技術服務部 (engineer and manager), then 業務部 too
        calendarView(main, R.id.btGroup).performClick();
        idle();
        assertEquals(Collections.emptyList(), eventsOn(main, today));
        // This opens the pop-up that pickGroup reads; picks add up, so after the second pick both
        // groups' events appear.
        calendarView(main, R.id.cbSelectGroups).performClick();
        pickGroup("技術服務部");
        assertEquals(Arrays.asList("9:00 客戶拜訪－巨擘精機", "13:00 主管會議"), eventsOn(main, today));
        assertEquals(Collections.singletonList("10:00 廠區設備巡檢"), eventsOn(main, today.plusDays(7)));
        // Day eight's sales visit belongs to the other group, so it is missing until that group is
        // also picked.
        assertFalse(eventsOn(main, today.plusDays(8)).contains("13:00 業務拜訪－東昇"));
        pickGroup("業務部");
        assertTrue(eventsOn(main, today.plusDays(8)).contains("13:00 業務拜訪－東昇"));

        // back to personal; month scrolling and today
        calendarView(main, R.id.btPersonal).performClick();
        idle();
        assertEquals(Collections.singletonList("9:00 客戶拜訪－巨擘精機"), eventsOn(main, today));
        // Each right arrow moves one month, and the Today button brings the label back to the
        // current month from two months ahead.
        calendarView(main, R.id.calendar_right_arrow).performClick();
        idle();
        assertEquals(DateUtils.formatYearMonthShort(new YearMonth(today).plusMonths(1)), monthLabel(main));
        calendarView(main, R.id.calendar_right_arrow).performClick();
        idle();
        assertEquals(DateUtils.formatYearMonthShort(new YearMonth(today).plusMonths(2)), monthLabel(main));
        calendarView(main, R.id.btToday).performClick();
        idle();
        assertEquals(DateUtils.formatYearMonthShort(new YearMonth(today)), monthLabel(main));
    }

    /** A phone's grid shows nine weeks or more: the label names the month of the top row, each arrow moves one month. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheLabelNamesTheTopMonthAndEachArrowMovesOne() {
        YearMonth month = new YearMonth(LocalDate.now());
        MainActivity main = CalendarTestSupport.openCalendar(server, true);
        GridView grid = (GridView) calendarView(main, R.id.gvDays);
        // More than 42 children means more than six weeks of day cells, which is the phone's tall
        // grid.
        assertTrue(grid.getChildCount() > 42);
        // The moves 0, +1, -1, -1 check the label unchanged, then next month, then back to this
        // month, then the previous month; month keeps the running total.
        for (int move : new int[]{0, 1, -1, -1}) {
            if (move != 0) calendarView(main, move > 0 ? R.id.calendar_right_arrow : R.id.calendar_left_arrow).performClick();
            idle();
            month = month.plusMonths(move);
            assertEquals(DateUtils.formatYearMonthShort(month), monthLabel(main));
            // Position first-visible plus 6 is the last cell of the top row, and it must fall in
            // the labelled month even if the row starts with days of the month before.
            assertEquals(month, new YearMonth(grid.getItemAtPosition(grid.getFirstVisiblePosition() + 6)));
        }
    }

    /** Checks a group in the group pop-up the way the user does. */
    private static void pickGroup(String name) {
        // The group pop-up is the most recent popup window, and its content view is the list of
        // group checkboxes.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idle();
        // Rows are built from the adapter and matched by checkbox text; idle() after the click
        // lets the grid refresh before the caller asserts.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            CheckBox box = row.findViewById(R.id.checkbox);
            if (box.getText().toString().equals(name)) {
                box.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no row's label matches the name.
        throw new AssertionError("no group " + name);
    }
}
