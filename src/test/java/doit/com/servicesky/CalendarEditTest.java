/*
 * Exercises the editor's lock, cancel and save cycle on a stored event, then saves a new event
 * without a factory. The tests reach the editor through openEvent and openFirstRow. These helpers
 * tap a day, click the first list row and wait until the factory and LOV requests have finished,
 * so the spinners are filled before anything is read. Other calendar tests call the same helpers.
 * spinner reads the label inside a custom spinner view. Saved values are checked first on the
 * server rows and then on the grid.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarTestSupport.calendar;
import static doit.com.servicesky.CalendarTestSupport.eventsOn;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.pickFromPopup;
import static doit.com.servicesky.CalendarTestSupport.tapDay;
import static doit.com.servicesky.CalendarTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;

import java.util.Collections;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An event opens locked; the edit box unlocks it, unchecking it cancels and restores, saving stores the changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarEditTest extends BackendTestBase {
    @Test
    public void editIsUnlockedCancelledThenSaved() {
        // Day seven holds event id 7, which spans several days, so the save can be checked on its
        // first day and on a later one.
        LocalDate day = LocalDate.now().plusDays(7);
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        FragmentCalendarNewOrEdit editor = openEvent(main, day);
        EditText subject = editor.getView().findViewById(R.id.etSubject);
        // An opened event starts locked: its fields and the save button stay disabled until the
        // edit box is checked.
        assertFalse(subject.isEnabled());
        assertFalse(editor.getView().findViewById(R.id.btSave).isEnabled());
        assertEquals("巨擘精機股份有限公司", spinner(editor, R.id.csCompany));
        assertEquals("台中一廠", spinner(editor, R.id.csFactoryArea));
        assertEquals("張廠長", spinner(editor, R.id.csContact));
        assertEquals("保養", spinner(editor, R.id.csWorkNature));
        // unlock, change, cancel: the stored values come back
        editor.getView().findViewById(R.id.cbEdit).performClick();
        assertTrue(subject.isEnabled());
        subject.setText("臨時變更");
        // Unchecking the edit box discards the typed subject and locks the event again; idle()
        // lets the restore run before the stored subject is compared.
        editor.getView().findViewById(R.id.cbEdit).performClick();
        idle();
        assertEquals("廠區設備巡檢", subject.getText().toString());
        assertFalse(subject.isEnabled());

        // unlock, change subject and contact, save
        editor.getView().findViewById(R.id.cbEdit).performClick();
        subject.setText("廠區設備巡檢（延長）");
        editor.getView().findViewById(R.id.csContact).performClick();
        // The contact is picked by its shown name, and the server records it as contact_id 12.
        pickFromPopup("劉課長");
        editor.getView().findViewById(R.id.btSave).performClick();
        // The return of the calendar to the top marks the end of the save round trip, so the
        // server is read only after it.
        BackendTestSupport.await(() -> top(main) == calendar(main));
        idle();
        JsonObject stored = BackendServer.find(server.table("events"), "id", "7");
        assertEquals("廠區設備巡檢（延長）", stored.get("subject").getAsString());
        assertEquals(12, stored.get("contact_id").getAsLong());
        assertEquals(1, stored.get("company_id").getAsLong());           // untouched fields keep their values
        assertEquals(1, stored.get("factory_id").getAsLong());
        assertEquals(2, stored.get("work_nature_id").getAsLong());
        // invited is compared as raw JSON: the id is kept as a one-element array holding a string,
        // not a number.
        assertEquals("[\"2\"]", stored.get("invited").toString());
        assertEquals(Collections.singletonList("10:00 廠區設備巡檢（延長）"), eventsOn(main, day));
        // Two days later the event is listed from 00:00, because the grid shows a multi-day event
        // on each of its days.
        assertEquals(Collections.singletonList("00:00 廠區設備巡檢（延長）"), eventsOn(main, day.plusDays(2)));
    }

    /** A new event with no factory picked: the app leaves factory_id out, the stand-in stores none (0), and it reopens. */
    @Test
    public void aNewEventWithoutFactoryIsSavedAndReopens() {
        LocalDate day = LocalDate.now().plusDays(1);                      // none of the engineer's events that day
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        // With none of the engineer's events on this day, the tap opens a new-event editor
        // directly instead of a list.
        tapDay(main, day);
        FragmentCalendarNewOrEdit editor = (FragmentCalendarNewOrEdit) top(main);
        editor.getView().findViewById(R.id.csCompany).performClick();
        pickFromPopup("巨擘精機股份有限公司");
        editor.getView().findViewById(R.id.csContact).performClick();
        pickFromPopup("陳志明");
        editor.getView().findViewById(R.id.csWorkNature).performClick();
        pickFromPopup("保養");
        ((EditText) editor.getView().findViewById(R.id.etSubject)).setText("臨時拜訪");
        editor.getView().findViewById(R.id.btSave).performClick();
        BackendTestSupport.await(() -> top(main) == calendar(main));
        idle();
        assertEquals(0, BackendServer.find(server.table("events"), "subject", "臨時拜訪").get("factory_id").getAsLong());
        tapDay(main, day);
        editor = openFirstRow(main);
        assertEquals("臨時拜訪", ((EditText) editor.getView().findViewById(R.id.etSubject)).getText().toString());
        // After reopening, the factory spinner shows an empty label while the picked contact is
        // restored.
        assertEquals("", spinner(editor, R.id.csFactoryArea));
        assertEquals("陳志明", spinner(editor, R.id.csContact));
    }

    /**
     * Each custom spinner keeps its shown label in a child TextView with id tvText; this returns
     * that text.
     */
    static String spinner(FragmentCalendarNewOrEdit editor, int id) {
        return ((TextView) editor.getView().findViewById(id).findViewById(R.id.tvText)).getText().toString();
    }

    /** The day's list, then its only row: the event's editor. */
    static FragmentCalendarNewOrEdit openEvent(MainActivity main, LocalDate day) {
        tapDay(main, day);
        return openFirstRow(main);
    }

    /** The first row of the day's list shown: the event's editor, its data loaded. */
    static FragmentCalendarNewOrEdit openFirstRow(MainActivity main) {
        // The event list dialog must already be showing; row 0 is built from the adapter and
        // clicked.
        ListView rows = CalendarTestSupport.eventList(main).getView().findViewById(R.id.lvEvents);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        // The editor fills its spinners through the factory and LOV requests; once both active
        // counts reach 0, callers can read the spinners.
        BackendTestSupport.await(() -> Api.getActiveRequest(Api.REQUEST.SYSTEM_CUSTOMER_FACTORY_GET) == 0
                && Api.getActiveRequest(Api.REQUEST.GET_LOV) == 0);
        idle();
        return (FragmentCalendarNewOrEdit) top(main);
    }
}
