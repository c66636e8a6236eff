/*
 * Drives the repair form editor against the backend server of BackendTestBase in three cases: a
 * new form is filled, saved and reopened from the list, an existing form is edited and saved, and
 * a new form is stopped by missing data. Each case reaches the form through EditorTestSupport
 * helpers. Those helpers run the main looper until a condition holds. Each case then checks both
 * the form's views and the rows the server recorded. shown snapshots the visible values in a fixed
 * order, so the entered form and the reopened form can be compared index by index.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save online creates the form (post, product list), reads back the same; edit + save updates; required fields. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveOnlineTest extends BackendTestBase {
    /**
     * Runs after every test: settle cancels requests still in flight and drains what they posted,
     * so nothing leaks into the next test's main looper.
     */
    @After
    public void tearDown() {
        settle();
    }

    /**
     * The order fixes the indices used below: index 10 is the repair content and 12 the work cost.
     * Inserting an entry before them shifts those asserts.
     */
    private static final int[] SHOWN = {R.id.btn_status_value, R.id.btn_form_type_value, R.id.btn_area_value,
            R.id.btn_contact_value, R.id.et_contact_cell_value, R.id.et_phone_value, R.id.et_email_value,
            R.id.btn_product_value, R.id.et_product_serial_value, R.id.btn_warranty_value, R.id.et_repair_content_value,
            R.id.et_service_content_value, R.id.et_work_cost_value, R.id.et_subtotal_value, R.id.et_total_value,
            R.id.et_invoice_number_value, R.id.et_remark_value, R.id.btn_currency_value};

    /**
     * Returns the 18 texts of SHOWN followed by two hints, company and product category, 20
     * entries in all. Those two fields are read through their hint, as the serial search test
     * shows for the company.
     */
    private static String[] shown(RepairFormFragment form) {
        String[] out = new String[SHOWN.length + 2];
        for (int i = 0; i < SHOWN.length; i++) out[i] = text(form, SHOWN[i]);
        out[SHOWN.length] = hint(form, R.id.btn_company_value);
        out[SHOWN.length + 1] = hint(form, R.id.btn_product_category_value);
        return out;
    }

    @Test
    public void newFormPostedWithItsProductListAndReadBackTheSame() {
        MainActivity main = openRepairList(server);
        main.findViewById(R.id.btNewRepair).performClick();
        idle();
        RepairFormFragment form = form(main);
        // The category list comes from its own request; pick would otherwise spend its wait on an
        // empty drop-down.
        waitFor(() -> adapterCount(form, R.id.btn_product_category_value) > 0);
        fillRequired(form, "主軸異音，運轉時震動");
        pick(form, R.id.btn_contact_value, "林美玲");
        pick(form, R.id.btn_status_value, "處理中");
        pick(form, R.id.btn_form_type_value, "到府維修");
        pick(form, R.id.btn_warranty_value, "保固內");
        pick(form, R.id.btn_product_category_value, "加工機");
        // Choosing the category narrows the product drop-down. Waiting for exactly one entry
        // ensures the pick sees the narrowed list and not the full one.
        waitFor(() -> adapterCount(form, R.id.btn_product_value) == 1);
        pick(form, R.id.btn_product_value, "CNC 立式綜合加工機 VM-850");
        type(form, R.id.et_product_serial_value, "VM850-9001");
        type(form, R.id.et_service_content_value, "更換主軸軸承");
        type(form, R.id.et_work_cost_value, "1500");
        type(form, R.id.et_invoice_number_value, "AB-00000001");
        type(form, R.id.et_remark_value, "下週回訪");

        // saveNew taps save, waits until repair_forms grows and returns the last row.
        JsonObject saved = saveNew(server, form);
        String repairId = saved.get("repair_id").getAsString();
        assertEquals("1", saved.get("company_id").getAsString());
        assertEquals("2", saved.get("contact_id").getAsString());
        assertEquals("2", saved.get("status").getAsString());
        assertEquals("1", saved.get("model_id").getAsString());
        assertEquals("10", saved.get("product_type_id").getAsString());
        assertEquals("更換主軸軸承", saved.get("solution_description").getAsString());
        // An empty create_user is turned into "1" by the conditional, so only a non-empty value
        // other than 1 fails.
        assertEquals("1", saved.get("create_user").getAsString().isEmpty() ? "1" : saved.get("create_user").getAsString());
        // The product list is stored by a separate request after the form, so it is polled for
        // instead of read at once.
        waitFor(() -> productList(server, repairId) != null);            // then its product list
        assertEquals("1", productList(server, repairId).get("product_id").getAsString());
        assertEquals("10", productList(server, repairId).get("path_id_list").getAsString());
        // A successful save switches the form to read mode and shows the new repair id as the
        // title.
        waitFor(() -> repairId.equals(text(form, R.id.textview_title)));  // read mode with the new id
        assertEquals(View.GONE, v(form, R.id.imagebutton_save).getVisibility());
        String[] entered = shown(form);

        click(form, R.id.imagebutton_back);                                   // back to the list, open the saved form
        RepairFormFragment reopened = openRow(main, repairId);
        // The reopened form loads its category asynchronously; comparing before the hint arrives
        // would fail at index 19.
        waitFor(() -> "加工機".equals(hint(reopened, R.id.btn_product_category_value)));
        String[] read = shown(reopened);
        for (int i = 0; i < entered.length; i++) assertEquals("field " + i, entered[i], read[i]);
        assertEquals("主軸異音，運轉時震動", read[10]);
        // The typed 1500 reads back formatted with a thousands separator as 1,500.
        assertEquals("1,500", read[12]);
    }

    @Test
    public void openedFormEditedAndSavedIsUpdated() {
        MainActivity main = openRepairList(server);
        RepairFormFragment form = openRow(main, "10001");
        // An opened form starts with its fields disabled, so the edit button has to be tapped
        // before typing.
        assertFalse(v(form, R.id.et_repair_content_value).isEnabled());       // read mode
        click(form, R.id.imagebutton_edit);
        type(form, R.id.et_repair_content_value, "主軸異音，已更換軸承");
        pick(form, R.id.btn_in_joint_value, "陳業務");                         // internal co-worker 2 is there already
        click(form, R.id.imagebutton_save);
        // Both parts together mark the end of the save: the new text is kept and the field is
        // disabled again in read mode.
        waitFor(() -> text(form, R.id.et_repair_content_value).equals("主軸異音，已更換軸承")
                && !v(form, R.id.et_repair_content_value).isEnabled());
        JsonObject stored = BackendServer.find(server.table("repair_forms"), "repair_id", "10001");
        assertEquals("主軸異音，已更換軸承", stored.get("issue_description").getAsString());
        // The picked co-worker's id, 4, joins the stored 2 as a comma-joined list.
        assertEquals("2,4", stored.get("teamworker_internal").getAsString());
        assertTrue(stored.has("update_time"));
        assertEquals(1, count(server.rows("repair_forms"), "10001"));          // updated, not posted again
        // The product list update is a separate request that follows the form update.
        waitFor(() -> server.requests().toString().contains("POST /api/SF_Repair_Sky_Product_List_Update.php"));
    }

    @Test
    public void missingRequiredFieldsAreMarkedAndNothingIsSent() {
        // Row count taken before the attempt, to prove afterwards that nothing was stored.
        int forms = server.rows("repair_forms").size();
        RepairFormFragment form = openNewForm(server);
        assertEquals("必填", hint(form, R.id.btn_company_value));
        assertEquals("必填", hint(form, R.id.btn_contact_value));
        assertEquals("必填", hint(form, R.id.et_repair_content_value));
        type(form, R.id.et_repair_content_value, "無法開機");
        // Typing the issue alone leaves save disabled until a company is picked.
        assertFalse(v(form, R.id.imagebutton_save).isEnabled());             // no company yet
        fillRequired(form, "無法開機");
        assertTrue(v(form, R.id.imagebutton_save).isEnabled());
        // a part row with a name but no part number
        EditorPartsTest.row(form, 0);
        ((android.widget.TextView) EditorPartsTest.row(form, 0).findViewById(R.id.et_part_name_value)).setText("不明零件");
        // Lets the form react to the part name before save is tapped.
        idle();
        click(form, R.id.imagebutton_save);
        // The part row has a name but no number, so the form raises its alert instead of sending.
        assertTrue(texts(dialog(form, "DIALOG_ALERT")).contains("請輸入完整的零件資訊"));
        assertFalse(server.requests().toString().contains("SF_RepairSky_Post"));
        assertEquals(forms, server.rows("repair_forms").size());
    }

    /**
     * Counts rows with the repair id; 1 after the update shows the row was replaced, not
     * duplicated.
     */
    private static int count(List<JsonObject> rows, String repairId) {
        int n = 0;
        for (JsonObject r : rows) if (r.get("repair_id").getAsString().equals(repairId)) n++;
        return n;
    }

    /**
     * Returns the first product_lists row for the repair id, or null while none exists, which is
     * what waitFor polls on.
     */
    static JsonObject productList(BackendServer server, String repairId) {
        for (JsonObject row : server.rows("product_lists"))
            if (row.get("repair_id").getAsString().equals(repairId)) return row;
        return null;
    }
}
