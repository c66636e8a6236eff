/*
 * Checks the repair form's date fields. The repair, service and start dates are set through the
 * date chooser; arrival and leave times are set through check-in and check-out, each confirmed in
 * a message and followed by a GPS fix. Location permissions are granted first. fix simulates a
 * location and runs the looper so the form receives it. After the save, the test compares the
 * stored dates, the coordinates as "lat,lng" with six decimals, and the arrival time with what the
 * form showed.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.JsonObject;

import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dates and times through the date chooser; arrival and leave by check-in / check-out with the location. */
@RunWith(RobolectricTestRunner.class)
public class EditorDatesTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    private static void fix(double lat, double lng) {
        // simulateLocation passes the fix to the listeners registered on the LocationManager, and
        // idle then runs the work it queued.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        idle();
    }

    @Test
    public void datesByChooserAndCheckInOutWithLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        RepairFormFragment form = openNewForm(server);                     // Check_In / Check_Out "yes"
        fillRequired(form, "主軸異音");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // The chosen day is yesterday, formatted the way the form shows it.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());

        click(form, R.id.btn_repair_date_value);
        chooseDate(form, yesterday, 9, 0);
        assertEquals(day + " 09:00", text(form, R.id.btn_repair_date_value));
        click(form, R.id.btn_assigned_date_value);                          // service time
        chooseDate(form, yesterday, 10, 0);
        assertEquals(day + " 10:00", text(form, R.id.btn_assigned_date_value));
        click(form, R.id.btn_outset_date_value);                            // start time
        chooseDate(form, yesterday, 10, 30);
        assertEquals(day + " 10:30", text(form, R.id.btn_outset_date_value));

        // The check-in mark stays hidden until a check-in has happened.
        assertEquals(View.GONE, v(form, R.id.iv_check_in).getVisibility());
        click(form, R.id.btn_arrive_date_value);                            // asks to check in, then takes the location
        // Confirming the check-in prompt leaves the form waiting for a location; the fix below
        // supplies it.
        confirmMessage(form);
        fix(24.1477, 120.6736);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Only the first 11 characters, the date and the space, are compared, so the assertion
        // still holds if the minute changes between the click and the check.
        assertEquals(now.substring(0, 11), text(form, R.id.btn_arrive_date_value).substring(0, 11));
        assertEquals(View.VISIBLE, v(form, R.id.iv_check_in).getVisibility());    // checked in
        click(form, R.id.btn_leave_date_value);
        confirmMessage(form);
        fix(24.1500, 120.6800);
        assertEquals(now.substring(0, 11), text(form, R.id.btn_leave_date_value).substring(0, 11));

        JsonObject saved = saveNew(server, form);
        // The stored values add ":00" seconds to the shown "yyyy-MM-dd HH:mm".
        assertEquals(day + " 09:00:00", saved.get("request_date").getAsString());
        assertEquals(day + " 10:00:00", saved.get("repair_date").getAsString());
        assertEquals(day + " 10:30:00", saved.get("start_date").getAsString());
        // Each coordinate is stored with six decimals, so 24.1477 becomes 24.147700.
        assertEquals("24.147700,120.673600", saved.get("check_in").getAsString());
        assertEquals("24.150000,120.680000", saved.get("check_out").getAsString());
        // The first 16 characters of the stored arrival time are the date and the hours and
        // minutes, which must equal the text the button shows.
        assertEquals(text(form, R.id.btn_arrive_date_value), saved.get("arrival_time").getAsString().substring(0, 16));
    }
}
