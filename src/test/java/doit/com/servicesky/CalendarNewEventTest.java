/*
 * Drives the calendar editor end to end in Robolectric. It opens a blank event from the calendar's
 * new button and first saves it with nothing filled in: the only results are the Required toast
 * and red outlines on the missing fields. It then fills each picker and text field the way a user
 * would and saves again. The saved event is checked in two places, the row added to the server's
 * events table and the text of the day's grid cell. Order matters: each click is followed by
 * idle() so the main looper runs posted UI work, and the factory picker is only tapped once the
 * company's factories are in Realm.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarDayTest.text;
import static doit.com.servicesky.CalendarTestSupport.calendar;
import static doit.com.servicesky.CalendarTestSupport.calendarView;
import static doit.com.servicesky.CalendarTestSupport.count;
import static doit.com.servicesky.CalendarTestSupport.eventsOn;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.pickDateTime;
import static doit.com.servicesky.CalendarTestSupport.pickFromPopup;
import static doit.com.servicesky.CalendarTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import doit.com.servicesky.api.model.CalendarFactory;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.servicesky.utils.DateUtils;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new event, required fields marked; company, factory, contact, work nature, invited user, subject, times; saved on the stand-in and shown on the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarNewEventTest extends BackendTestBase {
    @Test
    public void newEventIsCheckedThenCreatedAndShownOnItsDay() {
        // Four days ahead keeps the new event clear of today's seeded events, and eventsOn scrolls
        // the grid itself, so a day in the next month works too.
        LocalDate day = LocalDate.now().plusDays(4);
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        calendarView(main, R.id.btNew).performClick();
        idle();
        // The new button puts the editor into the content container; the cast fails if anything
        // else was opened there.
        FragmentCalendarNewOrEdit editor = (FragmentCalendarNewOrEdit) top(main);

        // saving empty: work nature, contact, company and subject are marked, nothing is sent
        int events = server.rows("events").size();
        editor.getView().findViewById(R.id.btSave).performClick();
        assertEquals(TranslationV1.getTranslation(TranslationV1.Key.Required_228), ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.csWorkNature, R.id.csContact, R.id.csCompany, R.id.etSubject})
            assertEquals(R.drawable.background_red_stroke_round, marked(editor, id));
        // The start time is not outlined on this first empty save; only after its date dialog is
        // cancelled does a save outline it.
        assertNotEquals(R.drawable.background_red_stroke_round, marked(editor, R.id.tcStartTime));
        assertEquals(events, server.rows("events").size());

        // cancelling the start's date dialog leaves the start empty, and the save marks it
        editor.getView().findViewById(R.id.tcStartTime).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCancel).performClick();
        idle();
        assertEquals("", text(editor, R.id.tcStartTime));
        editor.getView().findViewById(R.id.btSave).performClick();
        assertEquals(R.drawable.background_red_stroke_round, marked(editor, R.id.tcStartTime));

        // fill it in as the user does
        editor.getView().findViewById(R.id.csCompany).performClick();
        pickFromPopup("巨擘精機股份有限公司");
        // The company's factories load asynchronously, and the factory popup tapped next is only
        // filled once Realm holds them.
        BackendTestSupport.await(() -> count(CalendarFactory.class) == 3);   // its two factories and the blank one
        idle();
        editor.getView().findViewById(R.id.csFactoryArea).performClick();
        pickFromPopup("台中一廠");
        editor.getView().findViewById(R.id.csContact).performClick();
        pickFromPopup("張廠長");
        editor.getView().findViewById(R.id.csWorkNature).performClick();
        pickFromPopup("保養");
        editor.getView().findViewById(R.id.hScrollJoinUsersContainer).performClick();
        pickFromPopup("李小華");
        ((EditText) editor.getView().findViewById(R.id.etSubject)).setText("新機安裝");
        // Sets 14:30 through the date and time dialogs; the end field is never set by hand, so the
        // 16:30 checked next is filled in by the editor.
        pickDateTime(editor.getView().findViewById(R.id.tcStartTime), day, 14, 30);
        assertEquals(DateUtils.formatMediumDate(day) + " 16:30", text(editor, R.id.tcEndTime));   // start + 2 h

        editor.getView().findViewById(R.id.btSave).performClick();
        // Saving is asynchronous; the editor closing back to the calendar fragment is the sign
        // that the server has answered.
        BackendTestSupport.await(() -> top(main) == calendar(main));
        idle();
        List<JsonObject> rows = server.rows("events");
        // The new event is taken as the last row, which relies on the table keeping rows in insert
        // order.
        JsonObject created = rows.get(rows.size() - 1);
        assertEquals(events + 1, rows.size());
        assertEquals("新機安裝", created.get("subject").getAsString());
        assertEquals(1, created.get("creator_id").getAsLong());
        assertEquals(1, created.get("company_id").getAsLong());
        assertEquals(1, created.get("factory_id").getAsLong());
        assertEquals(11, created.get("contact_id").getAsLong());
        assertEquals(2, created.get("work_nature_id").getAsLong());
        // invited is a JSON array of strings, so its toString() keeps the quotes around the id.
        assertEquals("[\"2\"]", created.get("invited").toString());
        // Joda's LocalDate prints as yyyy-MM-dd, which matches the date part of the server's
        // from_time and to_time.
        assertEquals(day + " 14:30:00", created.getAsJsonObject("date").get("from_time").getAsString());
        assertEquals(day + " 16:30:00", created.getAsJsonObject("date").get("to_time").getAsString());
        // Grid rows read H:mm then the subject, so 14:30 shows as is and a nine o'clock event
        // would show as 9:00 without a leading zero.
        assertTrue(eventsOn(main, day).contains("14:30 新機安裝"));
    }

    /** The drawable resource a field's background was last set from. */
    private static int marked(FragmentCalendarNewOrEdit editor, int id) {
        View view = editor.getView().findViewById(id);
        // A view with no background yields 0, which is never a drawable id, so such a field counts
        // as unmarked; otherwise Robolectric's shadow reports the resource id the drawable was
        // inflated from.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
