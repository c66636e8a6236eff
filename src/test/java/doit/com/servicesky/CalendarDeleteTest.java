package doit.com.servicesky;

import static doit.com.servicesky.CalendarTestSupport.eventList;
import static doit.com.servicesky.CalendarTestSupport.eventsOn;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.rows;
import static doit.com.servicesky.CalendarTestSupport.tapDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.google.gson.JsonArray;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.calendar.DialogEventList;

import java.util.Collections;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Deleting an event from the day's list removes it on the stand-in and from the grid; a failed delete brings it back with the message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarDeleteTest extends BackendTestBase {
    @Test
    public void deleteRemovesTheEventAndAFailedDeleteRestoresIt() {
        LocalDate today = LocalDate.now();
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        tapDay(main, today);
        deleteRow(eventList(main), 0);
        assertEquals(Collections.emptyList(), rows(eventList(main)));
        BackendTestSupport.await(() -> BackendServer.find(server.table("events"), "id", "1") == null);
        idle();
        assertEquals(Collections.emptyList(), eventsOn(main, today));

        // the event is gone on the stand-in already (deleted elsewhere): the delete fails, the event comes back
        LocalDate day = today.plusDays(5);
        JsonArray events = server.table("events");
        events.remove(BackendServer.find(events, "id", "4"));
        eventList(main).dismiss();
        tapDay(main, day);
        deleteRow(eventList(main), 0);
        BackendTestSupport.await(() -> "Can not delete, please try later".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals(Collections.singletonList("9:00 下週安裝"), eventsOn(main, day));
        assertNull(BackendServer.find(server.table("events"), "id", "4"));
    }

    /** Taps the delete button of a row of the day's list. */
    private static void deleteRow(DialogEventList list, int row) {
        ListView rows = list.getView().findViewById(R.id.lvEvents);
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.btDelete).performClick();
        idle();
    }
}
