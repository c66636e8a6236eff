/*
 * Checks taps on the calendar grid against the backend server's seeded events. A day with events
 * opens the event list dialog, and a row in it opens the editor in edit mode with the stored
 * subject and times. A day without the engineer's events goes directly to a new-event editor
 * preset to that date. text reads a TextView's string from any fragment's view, and other tests
 * use it too.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarTestSupport.calendar;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.tapDay;
import static doit.com.servicesky.CalendarTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.calendar.DialogEventList;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.servicesky.utils.DateUtils;

import java.util.Collections;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A day with events opens its list, a row opens the event for editing, an empty day opens a new event for that date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarDayTest extends BackendTestBase {
    @Test
    public void dayListsItsEventsRowOpensEditorEmptyDayOpensNewEvent() {
        LocalDate today = LocalDate.now();
        MainActivity main = CalendarTestSupport.openCalendar(server, false);

        // the end day of an event that began the evening before
        tapDay(main, today.plusDays(3));
        // The list header shows the tapped date in the medium date format, so a wrong day is
        // caught here.
        DialogEventList list = CalendarTestSupport.eventList(main);
        assertEquals(DateUtils.formatMediumDate(today.plusDays(3)), ((TextView) list.getView().findViewById(R.id.tvToday)).getText().toString());
        // A row joins the time range, creator and subject; the range is cut to this day, so it
        // starts at 00:00 and ends at 1:00.
        assertEquals(Collections.singletonList("00:00-1:00 王大明 教育訓練"), CalendarTestSupport.rows(list));
        // The back button closes the list, so the grid is on top again before the next tap.
        list.getView().findViewById(R.id.btBack).performClick();
        idle();

        tapDay(main, today);
        list = CalendarTestSupport.eventList(main);
        assertEquals(Collections.singletonList("9:00-10:30 王大明 客戶拜訪－巨擘精機"), CalendarTestSupport.rows(list));
        ListView rows = list.getView().findViewById(R.id.lvEvents);
        // An item click with a row view built from the adapter, position 0 and id 0, stands in for
        // a tap on the first row.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        FragmentCalendarNewOrEdit editor = (FragmentCalendarNewOrEdit) top(main);
        // An existing event gets the translated Edit label and a visible edit box; a new event
        // gets the New Event label instead.
        assertEquals(TranslationV1.getTranslation(TranslationV1.Key.Edit_77), text(editor, R.id.tvActionType));
        assertEquals("客戶拜訪－巨擘精機", text(editor, R.id.etSubject));
        // The editor shows the medium date and a zero-padded 24-hour time, 09:00 here, while the
        // list row shows 9:00.
        assertEquals(DateUtils.formatMediumDate(today) + " 09:00", text(editor, R.id.tcStartTime));
        assertEquals(DateUtils.formatMediumDate(today) + " 10:30", text(editor, R.id.tcEndTime));
        assertEquals(View.VISIBLE, editor.getView().findViewById(R.id.cbEdit).getVisibility());

        main.onBackPressed();
        idle();
        assertSame(calendar(main), top(main));
        tapDay(main, today.plusDays(1));                 // only the manager's event that day: none of the engineer's
        editor = (FragmentCalendarNewOrEdit) top(main);
        assertEquals(TranslationV1.getTranslation(TranslationV1.Key.New_Event_233), text(editor, R.id.tvActionType));
        // A new event defaults to midnight of the tapped day with a one-hour span, 00:00 to 01:00.
        assertEquals(DateUtils.formatMediumDate(today.plusDays(1)) + " 00:00", text(editor, R.id.tcStartTime));
        assertEquals(DateUtils.formatMediumDate(today.plusDays(1)) + " 01:00", text(editor, R.id.tcEndTime));
        assertEquals("王大明", text(editor, R.id.tvCreator));
    }

    static String text(androidx.fragment.app.Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
