package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With an offline Login the form is kept in Realm with its files; uploading it later posts it and its files. */
@RunWith(RobolectricTestRunner.class)
public class EditorOfflineTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void offlineFormKeptInRealmWithFilesThenUploaded() throws Exception {
        EditorAttachmentsTest.devices();
        MainActivity main = openRepairList(server, true);
        main.findViewById(R.id.btNewRepair).performClick();
        idle();
        RepairFormFragment form = form(main);
        waitFor(() -> adapterCount(form, R.id.btn_company_value) > 0);
        fillRequired(form, "離線填寫：冷卻水不足");
        click(form, R.id.ibtn_repair_content_camera_picker);
        EditorAttachmentsTest.captured(form, EditorAttachmentsTest.PNG);
        EditorSignatureTest.sign(form, R.id.iv_signal_value);
        int forms = server.rows("repair_forms").size();

        click(form, R.id.imagebutton_save);                                   // kept on the device only
        waitFor(() -> DatabaseManager.readLocalRepairForm().size() == 1 && !v(form, R.id.et_repair_content_value).isEnabled());
        RepairFormV1 local = DatabaseManager.readLocalRepairForm().get(0);
        assertTrue(local.isLocal());
        assertEquals("離線填寫：冷卻水不足", local.getIssue_description());
        assertEquals("1", local.getCompany_id());
        String files = main.getFilesDir().getAbsolutePath();
        List<RepairFormFile> photos = local.getIssue_images();
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getFile_name().startsWith(files) && new File(photos.get(0).getFile_name()).length() > 0);
        assertTrue(local.getSignature_images().get(0).getFile_name().startsWith(files));
        assertEquals(forms, server.rows("repair_forms").size());              // nothing sent
        assertEquals(View.GONE, v(form, R.id.imagebutton_upload).getVisibility());   // no upload while offline

        // later, logged in online again: the list shows the local form, whose upload posts it and its files
        click(form, R.id.imagebutton_back);
        main.finish();
        idle();
        MainActivity online = openRepairList(server, false);
        ListView list = online.findViewById(R.id.lvRepairFormSearch);
        // the rows kept in Realm show first; the server's list, when it comes, re-sorts them: wait for it
        waitFor(() -> Api.getActiveRequest(Api.REQUEST.GET_REPAIR_FORM_FOR_LIST) == 0
                && localRow(list) > 0);
        waitFor(() -> shown(list, localRow(list)) != null);                  // scrolled into view
        View row = shown(list, localRow(list));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnUpload).getVisibility());
        row.findViewById(R.id.btnUpload).performClick();                      // the row's upload
        waitFor(() -> server.rows("repair_forms").size() == forms + 1);
        JsonObject posted = server.rows("repair_forms").get(forms);
        assertEquals("離線填寫：冷卻水不足", posted.get("issue_description").getAsString());
        waitFor(() -> EditorSignatureTest.types(server, posted).size() == 2);
        List<String> types = EditorSignatureTest.types(server, posted);
        assertTrue(types.toString(), types.contains("RepairIssue") && types.contains("RepairSignature"));
        assertTrue(DatabaseManager.readLocalRepairForm().isEmpty());           // no longer kept on the device
    }

    /**
     * The row at position once the list shows it laid out; else scrolls to it and returns null (a list update that
     * comes before the scroll is laid out keeps the old scroll position, as ListView does).
     */
    private static View shown(ListView list, int position) {
        int child = position - list.getFirstVisiblePosition();
        if (!list.isLayoutRequested() && child >= 0 && child < list.getChildCount()) return list.getChildAt(child);
        list.setSelection(position);
        return null;
    }

    private static int localRow(ListView list) {
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof RepairFormV1 && ((RepairFormV1) item).isLocal()) return i;
        }
        return -1;
    }
}
