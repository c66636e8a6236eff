/*
 * Moves repair forms between the server and the local database through the row buttons of the
 * repair list. The download test taps a server form's download button and checks that
 * DatabaseManager then holds it as local, with its fields, parts and three kinds of image copied
 * into the app's files directory. The upload tests store forms built by offlineForm through
 * DatabaseManager.createOrUpdateRepairForm, tap the row's upload button, and check the server's
 * repair_forms and uploads tables, the local store and the photo file. Forms stored offline show
 * an empty repair id in the list, which is how their rows are found.
 */
package doit.com.servicesky;

import static doit.com.servicesky.RepairScreens.ENGINEER;
import static doit.com.servicesky.RepairScreens.click;
import static doit.com.servicesky.RepairScreens.ids;
import static doit.com.servicesky.RepairScreens.openList;
import static doit.com.servicesky.RepairScreens.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Offline use from the repair list: a server form downloads (form and files); a local form uploads and leaves. */
@RunWith(RobolectricTestRunner.class)
public class RepairOfflineTest extends BackendTestBase {
    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, ENGINEER);
    }

    @Test
    public void aServerFormDownloadsWithItsFiles() throws Exception {
        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        // The upload button turning visible is the sign that the row now stands for a local copy.
        click(row(list, "10001").findViewById(R.id.btDownload));
        RepairScreens.run(() -> row(list, "10001").findViewById(R.id.btnUpload).getVisibility() == View.VISIBLE);
        RepairFormV1 local = DatabaseManager.readRepairForm("10001");
        assertTrue(local.isLocal());
        assertEquals("更換主軸軸承", local.getSolution_description());
        assertEquals("主軸軸承", local.getParts_list().get(0).getPart_name());
        // Issue, solution and signature images are checked separately, each expected to hold one
        // file with the bytes served under its name.
        assertFile("rf1issue1.png", local.getIssue_images());
        assertFile("rf1solution1.png", local.getSolution_images());
        assertFile("rf1sign1.png", local.getSignature_images());
        assertEquals(View.GONE, row(list, "10001").findViewById(R.id.btDownload).getVisibility());
    }

    @Test
    public void aLocalFormUploadsThenItsFilesAndLeavesTheLocalList() throws Exception {
        // The photo gets real bytes served by the test server, so the upload carries actual image
        // content from the app's files directory.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offline_issue.png");
        Files.write(photo.toPath(), server.fileBytes("rf4issue1.png"));
        DatabaseManager.createOrUpdateRepairForm(offlineForm(photo));   // as the form editor saves a form offline

        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        // A form saved offline has no repair id yet, so its row shows an empty one.
        assertTrue(ids(list).contains(""));
        click(row(list, "").findViewById(R.id.btnUpload));
        // Five rows with no empty id means the four server forms plus the posted one, now listed
        // under the repair id the server gave it.
        RepairScreens.run(() -> !ids(list).contains("") && ids(list).size() == 5);

        JsonObject posted = BackendServer.find(server.table("repair_forms"), "issue_description", "離線建立的維修單");
        assertEquals("南光金屬工業", BackendServer.str(posted, "company_name"));
        assertTrue(ids(list).contains(BackendServer.str(posted, "repair_id")));
        // The latest uploads row is the photo; its file_id must equal the new form's id column,
        // not its repair_id.
        JsonObject upload = server.rows("uploads").get(server.rows("uploads").size() - 1);
        assertEquals("RepairIssue", BackendServer.str(upload, "type"));
        assertEquals(BackendServer.str(posted, "id"), BackendServer.str(upload, "file_id"));   // the new form's file
        // After a good upload the local store is empty and the photo file is deleted.
        assertTrue(DatabaseManager.readLocalRepairForm().isEmpty());
        assertFalse(photo.exists());
    }

    @Test
    public void aFileWhoseUploadFailsIsKeptAndTheUploadSaysSo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offline_issue.png");
        Files.write(photo.toPath(), server.fileBytes("rf4issue1.png"));
        DatabaseManager.createOrUpdateRepairForm(offlineForm(photo));
        // The file upload endpoint now answers 500, while the form post itself still succeeds.
        server.route("/api/SF_FileUpload_Post.php", false, r -> BackendServer.fail(500, "upload failed"));

        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        click(row(list, "").findViewById(R.id.btnUpload));
        RepairScreens.run(() -> !ids(list).contains("") && ids(list).size() == 5);   // the form itself went up
        // A failed file is left on disk, and a toast reports the failure.
        assertTrue(photo.exists());
        assertEquals("Upload Fail", ShadowToast.getTextOfLatestToast());
    }

    /** Two forms made offline share an empty repair id: uploading B posts B and leaves A stored for its own upload. */
    @Test
    public void uploadingOneOfTwoOfflineFormsLeavesTheOther() {
        // Both forms get separate ids in place of offlineForm's 1005, and B a separate
        // description, since their rows share the empty repair id.
        RepairFormV1 a = offlineForm(null), b = offlineForm(null);
        a.setId("1000");
        b.setId("2000");
        b.setIssue_description("離線建立的第二張維修單");
        DatabaseManager.createOrUpdateRepairForm(a);
        DatabaseManager.createOrUpdateRepairForm(b);

        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        for (View row : RepairScreens.rows(list))
            if (RepairScreens.text(row, R.id.tvDescription).equals("離線建立的第二張維修單")) click(row.findViewById(R.id.btnUpload));
        // Six rows with one empty id: the four server forms, B under its new repair id, and A
        // still local.
        RepairScreens.run(() -> Collections.frequency(ids(list), "") == 1 && ids(list).size() == 6);
        assertNotNull(BackendServer.find(server.table("repair_forms"), "issue_description", "離線建立的第二張維修單"));
        assertNull(BackendServer.find(server.table("repair_forms"), "issue_description", "離線建立的維修單"));
        List<RepairFormV1> local = DatabaseManager.readLocalRepairForm();
        assertEquals(1, local.size());
        assertEquals("1000", local.get(0).getId());
    }

    /**
     * Request date is yesterday at 08:00, built as LocalDate text plus time (yyyy-MM-dd 08:00:00),
     * so the form falls inside the list's default 30-day range.
     */
    private static RepairFormV1 offlineForm(File photo) {
        RepairFormV1 form = new RepairFormV1();
        form.setId("1005");
        form.setLocal(true);
        form.setStatus("1");
        form.setRequest_date(java.time.LocalDate.now().minusDays(1) + " 08:00:00");
        form.setCompany_id("3");
        form.setCompany_name("南光金屬工業");
        form.setModel_id("3");
        form.setModel_name("空壓機 AC-75");
        form.setProduct_type_id("");
        form.setFix_user_id("1");
        form.setFix_user_name("王大明");
        form.setSerial_number("AC75-1911-0003");
        form.setIssue_type("");
        form.setIssue_description("離線建立的維修單");
        form.setSolution_description("");
        form.setRemark("");
        form.setCreate_user("1");
        // Without a photo the form has no issue images, so its upload posts only the form.
        if (photo == null) return form;
        RepairFormFile file = new RepairFormFile();
        // The absolute path is stored as the file name, and the uploader reads and then deletes
        // the file from that path.
        file.setFile_name(photo.getAbsolutePath());
        form.getIssue_images().add(file);
        return form;
    }

    /** One file, stored under the app's files and holding the bytes the stand-in serves under that name. */
    private void assertFile(String served, List<RepairFormFile> files) throws Exception {
        // Exactly one file, flagged uploaded, stored under the app's files directory, with bytes
        // equal to what the server serves under the given name.
        assertEquals(1, files.size());
        assertTrue(files.get(0).isUploaded());
        File file = new File(files.get(0).getFile_name());
        assertTrue(file.getPath().startsWith(RuntimeEnvironment.getApplication().getFilesDir().getPath()));
        assertArrayEquals(server.fileBytes(served), Files.readAllBytes(file.toPath()));
    }
}
