/*
 * Drives the event editor's check-in under Robolectric. setUp grants both location permissions and
 * places a last-known GPS fix on the shadow LocationManager. Each test then opens the calendar
 * against the shared backend server, taps the not-located icon and confirms the dialog. The first
 * test follows the recorded check_in through the day list and a later save. The second test
 * replaces the fix with a negative one before the screen opens. event1 reads the stored event with
 * id 1 directly from the server's events rows, so the assertions see what the app sent.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarTestSupport.calendar;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/** Checking in on an event records the device's location on the stand-in, and the next save sends it again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarCheckinTest extends BackendTestBase {
    /**
     * Runs before each test, so that location permission is granted, location and the GPS provider
     * are enabled, and a fix is available before any screen opens.
     */
    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(locations);
        shadow.setLocationEnabled(true);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This is the fix the first test expects back: latitude 24.1477 and longitude 120.6736
        // become the check_in string "24.1477,120.6736", latitude first, separated by a comma with
        // no space.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.1477);
        here.setLongitude(120.6736);
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void checkInRecordsTheLocationAndTheNextSaveSendsIt() {
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        FragmentCalendarNewOrEdit editor = CalendarEditTest.openEvent(main, LocalDate.now());
        // Two icons share the location slot: before check-in only the not-located one is visible,
        // and after it the two swap.
        View located = editor.getView().findViewById(R.id.iv_location), notLocated = editor.getView().findViewById(R.id.iv_unlocation);
        assertEquals(View.VISIBLE, notLocated.getVisibility());
        assertEquals(View.GONE, located.getVisibility());

        // Tapping asks for confirmation first; idle() lets the dialog fragment attach so it can be
        // found by its tag.
        notLocated.performClick();
        idle();
        MessageDialogFragment ask = (MessageDialogFragment) main.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        ask.getView().findViewById(R.id.btn_confirm).performClick();
        // The test waits on the server row rather than the screen, because the request runs
        // asynchronously and an assertion straight after the click would race it.
        BackendTestSupport.await(() -> "24.1477,120.6736".equals(event1().get("check_in").getAsString()));
        BackendTestSupport.await(() -> located.getVisibility() == View.VISIBLE);   // the answer reaches the screen later
        idle();
        // The check-in also sets an arrival time on the server row; only its presence is checked,
        // not its value.
        assertFalse(event1().get("arrival_time").isJsonNull());
        assertEquals(View.VISIBLE, located.getVisibility());
        assertEquals(View.GONE, notLocated.getVisibility());

        // the check-in is kept locally: back on the calendar the day's row shows it located, and a later
        // edit of the reopened event saves it again (without it the save would send an empty one)
        main.onBackPressed();
        idle();
        CalendarTestSupport.tapDay(main, LocalDate.now());
        ListView rows = CalendarTestSupport.eventList(main).getView().findViewById(R.id.lvEvents);
        // Row 0 is built directly from the adapter instead of the laid-out list, so the icon can
        // be checked without waiting for layout.
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_location).getVisibility());
        FragmentCalendarNewOrEdit reopened = CalendarEditTest.openFirstRow(main);
        // The reopened event is locked, so the edit box is clicked first to unlock it before the
        // note can be changed and saved.
        reopened.getView().findViewById(R.id.cbEdit).performClick();
        ((EditText) reopened.getView().findViewById(R.id.etNote)).setText("已到場");
        reopened.getView().findViewById(R.id.btSave).performClick();
        // The save counts as finished once the calendar fragment is back on top; only then is the
        // server row read.
        BackendTestSupport.await(() -> top(main) == calendar(main));
        assertEquals("已到場", event1().get("note").getAsString());
        assertEquals("24.1477,120.6736", event1().get("check_in").getAsString());
    }

    @Test
    public void aFixSouthAndWestOfZeroIsRecordedToo() {
        // This overrides the fix from setUp before the calendar opens; both minus signs must
        // survive into the stored string "-23.5505,-46.6333".
        Location there = new Location(LocationManager.GPS_PROVIDER);
        there.setLatitude(-23.5505);
        there.setLongitude(-46.6333);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, there);
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        CalendarEditTest.openEvent(main, LocalDate.now()).getView().findViewById(R.id.iv_unlocation).performClick();
        idle();
        ((MessageDialogFragment) main.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG))
                .getView().findViewById(R.id.btn_confirm).performClick();
        BackendTestSupport.await(() -> "-23.5505,-46.6333".equals(event1().get("check_in").getAsString()));
    }

    /**
     * Returns the events row with id 1, today's event; findFirst().get() throws if no such row
     * exists, which fails the test at that point.
     */
    private JsonObject event1() {
        return server.rows("events").stream().filter(e -> e.get("id").getAsLong() == 1).findFirst().get();
    }
}
