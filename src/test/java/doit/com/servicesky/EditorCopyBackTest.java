/*
 * Checks the repair form's copy and back buttons. The copy test opens saved form 10001 and waits
 * until its one attachment has loaded. After the copy, the form must be a new, editable form that
 * keeps the description and company but has no attachments. Saving it must add one row with a new
 * repair id and no signature, and leave 10001 unchanged. The back test checks that an edited new
 * form asks before it closes, with both answers tried, and that an opened form with no edits
 * closes without asking.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Copy makes a new unsaved form from the current one; back with unsaved changes asks first. */
@RunWith(RobolectricTestRunner.class)
public class EditorCopyBackTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void copyOfAnOpenedFormIsANewFormSavedApart() {
        MainActivity main = openRepairList(server);
        RepairFormFragment form = openRow(main, "10001");                      // signed, with files
        // Waiting for the attachment to load first means the empty list after the copy shows the
        // files were not carried over, not merely that they had not loaded yet.
        waitFor(() -> ((RecyclerView) v(form, R.id.rv_repair_content_file_review)).getAdapter().getItemCount() == 1);
        click(form, R.id.imagebutton_copy);
        assertEquals("新增維修單", text(form, R.id.textview_title));             // a new, editable, unsaved form
        assertEquals(View.VISIBLE, v(form, R.id.imagebutton_save).getVisibility());
        assertEquals("主軸異音，運轉時震動", text(form, R.id.et_repair_content_value));
        assertEquals("巨擘精機股份有限公司", hint(form, R.id.btn_company_value));
        assertEquals(0, ((RecyclerView) v(form, R.id.rv_repair_content_file_review)).getAdapter().getItemCount());
        // The row count is taken before the save, so the assertion below can check that exactly
        // one row was added.
        int forms = server.rows("repair_forms").size();
        type(form, R.id.et_repair_content_value, "主軸異音，複製後再報修");

        JsonObject copy = saveNew(server, form);
        assertEquals(forms + 1, server.rows("repair_forms").size());
        assertNotEquals("10001", copy.get("repair_id").getAsString());
        assertEquals("主軸異音，複製後再報修", copy.get("issue_description").getAsString());
        assertEquals("1", copy.get("company_id").getAsString());
        assertEquals("1", copy.get("model_id").getAsString());
        // The copy's repair_signature is 0 even though 10001 is a signed form.
        assertEquals(0, copy.get("repair_signature").getAsInt());                // its signature was not copied
        // The original row is read again from the server table to show the copy's edit did not
        // change it.
        assertEquals("主軸異音，運轉時震動",
                BackendServer.find(server.table("repair_forms"), "repair_id", "10001").get("issue_description").getAsString());
    }

    @Test
    public void backWithUnsavedChangesAsksFirst() {
        MainActivity main = openRepairList(server);
        main.findViewById(R.id.btNewRepair).performClick();
        idle();
        RepairFormFragment form = form(main);
        // This waits until the company adapter has entries, so the form is ready before text is
        // typed.
        waitFor(() -> adapterCount(form, R.id.btn_company_value) > 0);
        type(form, R.id.et_repair_content_value, "尚未存檔");
        click(form, R.id.imagebutton_back);
        Fragment ask = dialog(form, "MessageDialogFragment");
        assertTrue(texts(ask), texts(ask).contains("是否捨棄草稿？"));
        ask.getView().findViewById(R.id.btn_cancel).performClick();              // stays on the form
        idle();
        // After cancel, the same fragment is still the current form.
        assertEquals(form, form(main));
        assertTrue(form.isVisible());
        click(form, R.id.imagebutton_back);
        confirmMessage(form);                                                   // leaves the form
        waitFor(() -> form(main) == null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1).isVisible());

        RepairFormFragment read = openRow(main, "10002");                        // nothing to lose: closes at once
        click(read, R.id.imagebutton_back);
        waitFor(() -> form(main) == null);
        // No MessageDialogFragment was opened under the list fragment, so the unedited form closed
        // without asking.
        assertNull(dialog(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1), "MessageDialogFragment"));
    }
}
