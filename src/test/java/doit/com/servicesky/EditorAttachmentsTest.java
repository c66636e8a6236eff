/*
 * Checks that a new repair form takes a photo, a video and a picked file as attachments, previews
 * them, deletes one, and uploads the rest when the form is saved. devices registers activities
 * that answer image capture, video capture and GET_CONTENT, and grants the camera and storage
 * permissions. captured and picked then play the part of those apps: they take the fragment's next
 * for-result intent, write or name a file, and deliver RESULT_OK. After the save, the test polls
 * the server's uploads rows for the form and checks the names of the files that arrived.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A photo, a video and a file through the capture and file-picker intents; previewed; one deleted; uploaded with the form. */
@RunWith(RobolectricTestRunner.class)
public class EditorAttachmentsTest extends BackendTestBase {
    /**
     * The bytes the camera step writes into the capture file for the photo.
     */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPQa7uHFTEMLQkAGRFkgSaTotMAAAAASUVORK5CYII=");

    @After
    public void tearDown() {
        // Running the main looper after each test lets queued work finish before the next test
        // starts.
        settle();
    }

    /** A camera app and a document picker that answer the intents, and the permissions they need. */
    static void devices() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Each pair is an app's short name and the intent action its activity answers.
        String[][] apps = {{"camera", MediaStore.ACTION_IMAGE_CAPTURE}, {"camcorder", MediaStore.ACTION_VIDEO_CAPTURE},
                {"documents", Intent.ACTION_GET_CONTENT}};
        for (String[] app : apps) {
            // Each app gets a component named example.<name>.Main.
            ComponentName c = new ComponentName("example." + app[0], "example." + app[0] + ".Main");
            shadowOf(pm).addActivityIfNotPresent(c);
            IntentFilter filter = new IntentFilter(app[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            // A GET_CONTENT intent matches an activity only if the filter has all of the intent's
            // categories and its MIME type, so the documents filter also gets CATEGORY_OPENABLE
            // and the wildcard type.
            if (app[0].equals("documents")) {
                filter.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    filter.addDataType("*/*");
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new AssertionError(e);
                }
            }
            // Once registered, the filter lets intent resolution on the package manager find the
            // app.
            shadowOf(pm).addIntentFilterForActivity(c, filter);
        }
    }

    /** The camera app writes bytes into the file the capture intent names and returns OK. */
    static void captured(Fragment form, byte[] bytes) throws IOException {
        ShadowActivity activity = shadowOf(form.getActivity());
        // getNextStartedActivityForResult removes the intent from the queue, so each capture must
        // be answered once, in the order it was started.
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertNotNull("no capture started", started);
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file behind the app's FileProvider uri (external-files-path "external_files" in file_paths.xml)
        assertEquals("external_files", out.getPathSegments().get(0));
        // The uri path after "/external_files/" is relative to getExternalFilesDir(null); for
        // example, "/external_files/Pictures/a.jpg" maps to Pictures/a.jpg under that folder.
        File target = new File(form.getContext().getExternalFilesDir(null), out.getPath().substring("/external_files/".length()));
        try (OutputStream o = new FileOutputStream(target)) {
            o.write(bytes);
        }
        // The result has no data intent, so the form must read the file it named in EXTRA_OUTPUT.
        activity.receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The picker returns the chosen file. */
    static void picked(Fragment form, File file) {
        ShadowActivity activity = shadowOf(form.getActivity());
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertNotNull("no picker started", started);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // The picker's answer is a file: uri set as the result's data.
        activity.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    static File file(String name, byte[] bytes) throws IOException {
        // Picked files are created in the Documents folder under the app's external files
        // directory.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Documents");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(bytes);
        }
        return f;
    }

    static int files(Fragment form) {
        return ((RecyclerView) v(form, R.id.rv_repair_content_file_review)).getAdapter().getItemCount();
    }

    static Fragment preview(Fragment form, int position) {
        RecyclerView rv = v(form, R.id.rv_repair_content_file_review);
        // The looper runs before the lookup so the row is bound; findViewHolderForAdapterPosition
        // returns null for a row that has not been bound yet.
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        Fragment dialog = dialog(form, "DialogPreviewFilesPagerData");
        assertNotNull("no preview", dialog);
        return dialog;
    }

    @Test
    public void photoVideoAndFileAddedPreviewedDeletedAndUploaded() throws Exception {
        devices();
        RepairFormFragment form = openNewForm(server);
        fillRequired(form, "外觀損傷，附照片");
        click(form, R.id.ibtn_repair_content_camera_picker);
        captured(form, PNG);
        click(form, R.id.ibtn_repair_content_video_picker);
        // The bytes written as the captured video.
        captured(form, new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        click(form, R.id.ibtn_repair_content_photo_picker);
        picked(form, file("manual.pdf", "%PDF-1.4\n%%EOF\n".getBytes()));
        // The rows keep the order the attachments were added: the photo at 0, the video at 1 and
        // the PDF at 2.
        assertEquals(3, files(form));

        // Position 1 is the video, so its preview must show the player view.
        Fragment video = preview(form, 1);                                  // the video plays in the preview
        assertEquals(View.VISIBLE, video.getView().findViewById(R.id.player_view).getVisibility());
        video.getView().findViewById(R.id.btClose).performClick();
        idle();
        Fragment photo = preview(form, 0);
        assertEquals(View.VISIBLE, photo.getView().findViewById(R.id.ivImage).getVisibility());
        photo.getView().findViewById(R.id.btDelete).performClick();          // deleted from the form
        idle();
        // Deleting from the photo preview leaves the video and the PDF.
        assertEquals(2, files(form));

        JsonObject saved = saveNew(server, form);
        // Uploads arrive after the save returns, so the test polls until the form has two rows.
        waitFor(() -> uploads(server, saved).size() == 2);
        List<String> names = uploads(server, saved);
        // The order in which the two uploads arrive is not fixed, so either name may be the one
        // ending in .mp4.
        assertTrue(names.toString(), names.get(0).endsWith(".mp4") || names.get(1).endsWith(".mp4"));
        assertTrue(names.toString(), names.contains("manual.pdf"));
    }

    /** Names of the files uploaded as the form's issue attachments. */
    static List<String> uploads(BackendServer server, JsonObject form) {
        // Only rows whose file_id equals the form's id and whose type is RepairIssue are counted.
        List<String> names = new ArrayList<>();
        for (JsonObject u : server.rows("uploads"))
            if (u.get("file_id").getAsString().equals(form.get("id").getAsString()) && u.get("type").getAsString().equals("RepairIssue"))
                names.add(u.get("name").getAsString());
        return names;
    }
}
