/*
 * Checks how server settings and account permissions change a new form, and that failing inputs
 * leave it unchanged. The first test sets the settings and permissions before opening the form,
 * then checks the date format, the status list, the hidden money fields and the blocked signature.
 * The second test makes failures in turn: a customer alert, an unknown serial, an unknown part, an
 * arrival earlier than the departure, and a save with the server stopped. Each failure is checked
 * through a dialog or toast and through the fields that stay as they were.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the editor's jobs rest on: system settings and permissions, and the error paths. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void systemSettingsAndPermissionsShapeTheForm() {
        // Repair_Request_Time_Display 0 drops the time of day, Check_In "no" skips the location
        // check-in, and the signature requirement names repair_date and arrival_time; the
        // account's two permissions are both set to 2.
        setting(server, "Repair_Request_Time_Display", "0");
        setting(server, "Check_In", "no");
        setting(server, "repair_signature_check_require", "repair_date,arrival_time");
        server.account(1).getAsJsonObject("permission").addProperty("servicesky_repair_close", 2);
        server.account(1).getAsJsonObject("permission").addProperty("servicesky_cost_view", 2);
        RepairFormFragment form = openNewForm(server);

        assertTrue(text(form, R.id.btn_repair_date_value).matches("\\d{4}-\\d\\d-\\d\\d"));   // no time of day
        // With servicesky_repair_close at 2, the status list has two entries.
        assertEquals(2, adapterCount(form, R.id.btn_status_value));           // "closed" needs the close permission
        assertEquals(View.GONE, v(form, R.id.et_total_value).getVisibility()); // money needs the cost permission
        assertEquals(View.GONE, v(form, R.id.et_subtotal_value).getVisibility());

        // The signature pad must not open while the required dates are empty; a required-fields
        // alert appears instead.
        click(form, R.id.iv_signal_value);                                   // service date and arrival first
        assertTrue(texts(dialog(form, "DIALOG_ALERT")).contains("必填欄位未完成"));
        assertNull(dialog(form, "SignaturePadDialogFragment"));

        click(form, R.id.btn_assigned_date_value);
        // chooseDate picks today at 00:00 in the dialog that the button opens.
        chooseDate(form, Calendar.getInstance(), 0, 0);
        click(form, R.id.btn_arrive_date_value);                              // no check-in: the date chooser
        assertNull(dialog(form, "MessageDialogFragment"));
        assertNotNull(dialog(form, "DialogDateChooser"));
    }

    @Test
    public void errorPathsLeaveTheFormAsItWas() {
        RepairFormFragment form = openNewForm(server);
        pick(form, R.id.btn_company_value, "東昇塑膠有限公司");                  // a customer with an unpaid record
        waitFor(() -> dialog(form, "DIALOG_ALERT") != null);
        assertTrue(texts(dialog(form, "DIALOG_ALERT")).contains("請注意，此客戶有未付款紀錄"));

        EditText serial = v(form, R.id.et_product_serial_value);               // unknown serial number
        serial.setText("NO-SUCH-SN");
        // An unknown serial shows a toast and leaves the serial field's adapter empty.
        serial.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "查無此序號".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, adapterCount(form, R.id.et_product_serial_value));

        AutoCompleteTextView part = EditorPartsTest.row(form, 0).findViewById(R.id.btn_part_number_value);
        // An unknown part number searched with the IME key shows its own toast.
        part.setText("X-0000");                                               // unknown part
        part.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "查無相關零件".equals(ShadowToast.getTextOfLatestToast()));

        // The start is set to tomorrow at 9:00 and the departure to tomorrow at 10:00; check-in
        // then records the current time, which is earlier than the departure, so the arrival is
        // refused and its field stays empty.
        Calendar tomorrow = Calendar.getInstance();                           // check-in before the start time
        tomorrow.add(Calendar.DATE, 1);
        click(form, R.id.btn_assigned_date_value);
        chooseDate(form, tomorrow, 9, 0);
        click(form, R.id.btn_outset_date_value);
        chooseDate(form, tomorrow, 10, 0);
        // Location permissions are granted before the arrival tap, so the check-in asks for a
        // position; confirmMessage accepts the prompt and the simulated GPS fix delivers it.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        click(form, R.id.btn_arrive_date_value);
        confirmMessage(form);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(24.15);
        here.setLongitude(120.68);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) form.getContext()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        assertEquals("到達時間不可早於出發時間", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.btn_arrive_date_value));

        type(form, R.id.et_repair_content_value, "無法開機");                    // the network gone at save
        int forms = server.rows("repair_forms").size();
        // Stopping the server makes the save fail with the 998 alert: no row is added, the content
        // field stays editable, and the title does not become a numeric repair id.
        server.stop();
        click(form, R.id.imagebutton_save);
        waitFor(() -> dialog(form, "DIALOG_ALERT") != null && texts(dialog(form, "DIALOG_ALERT")).contains("維修單建立失敗 - 998"));
        assertEquals(forms, server.rows("repair_forms").size());
        assertTrue(v(form, R.id.et_repair_content_value).isEnabled());        // still being edited
        assertFalse(text(form, R.id.textview_title).matches("\\d+"));
    }
}
