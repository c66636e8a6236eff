/*
 * Checks the PDF a repair form writes when shared, the preview activity that receives it, and the
 * intents that taps in read mode start. share clicks the share button, answers the image choice
 * dialog and captures the intent for ActivityPreviewPdfs. It takes the File extra from that intent
 * through firstKey, and pages counts the file's pages with PdfReader. Comparisons rest on page
 * counts and byte lengths, because every share writes download/Repair_<id>.pdf under external
 * storage. The last test registers fake map and mail activities, so the intents from the email,
 * phone, location and arrival fields resolve.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;

import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The form's PDF (layout by company, images by the choice dialog) shown in ActivityPreviewPdfs; read-mode intents. */
@RunWith(RobolectricTestRunner.class)
public class EditorPdfIntentsTest extends BackendTestBase {
    @Before
    public void setUp() throws Exception {
        // Storage permissions and the download folder must exist before any share, because the PDF
        // is written into that folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();   // the device's download folder
    }

    @After
    public void tearDown() {
        settle();
    }

    /** Share → choice dialog (confirm: with images) → the PDF written; returns it as the preview activity got it. */
    private static File share(MainActivity main, RepairFormFragment form, boolean withImages) {
        click(form, R.id.imagebutton_share);
        waitFor(() -> dialog(form, "MessageDialogFragment") != null);
        Fragment choice = dialog(form, "MessageDialogFragment");
        // withImages chooses confirm in the choice dialog, otherwise cancel.
        choice.getView().findViewById(withImages ? R.id.btn_confirm : R.id.btn_cancel).performClick();
        // peekNextStartedActivity waits without taking the intent off the queue;
        // getNextStartedActivity then removes it, so a later share sees only its own start.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPreviewPdfs.class.getName(), preview.getComponent().getClassName());
        // The file is taken from whichever extra holds a File, so the name of the extra's key does
        // not matter.
        File pdf = (File) preview.getExtras().get(firstKey(preview));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "download/Repair_10001.pdf"), pdf);
        return pdf;
    }

    private static String firstKey(Intent intent) {
        // Returns the first extra whose value is a File; the test fails if there is none.
        for (String key : intent.getExtras().keySet()) if (intent.getExtras().get(key) instanceof File) return key;
        throw new AssertionError("no file extra");
    }

    /**
     * The finally block closes the reader even when counting the pages throws.
     */
    private static int pages(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    @Test
    public void pdfVariantsWrittenAndPreviewed() throws Exception {
        MainActivity main = openRepairList(server);
        RepairFormFragment form = openRow(main, "10001");
        // The plain bytes and page count are read right away, because the next share rewrites the
        // same file.
        File pdf = share(main, form, false);                                  // without the images
        byte[] plain = Files.readAllBytes(pdf.toPath());
        int plainPages = pages(pdf);
        File withImages = share(main, form, true);
        // The variant with images must have more pages than the plain one.
        assertTrue(pages(withImages) > plainPages);                          // the issue and solution images follow
        // The preview activity is built separately with its own newActivityIntent; after setup it
        // must already have started a chooser.
        ActivityPreviewPdfs preview = Robolectric.buildActivity(ActivityPreviewPdfs.class,
                ActivityPreviewPdfs.newActivityIntent(main, withImages, true)).setup().get();
        Intent chooser = shadowOf(preview).getNextStartedActivity();           // shown, then offered for sharing
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // the company's layout: another corp code gives the other writer
        main.finish();
        // Changing the account's corp before the list is reopened selects a different PDF layout.
        server.account(1).addProperty("corp", "moldmax");
        MainActivity moldmax = openRepairList(server);
        RepairFormFragment again = openRow(moldmax, "10001");
        File other = share(moldmax, again, false);
        assertTrue(pages(other) >= 1);
        // The only check of the other layout is that its length differs from the first plain PDF;
        // its page count just needs to be at least one.
        assertNotEquals(plain.length, Files.readAllBytes(other.toPath()).length);
    }

    @Test
    public void aPartWithoutPricesStillWritesThePdf() throws Exception {
        // Sets unit_price and subtotal to JSON null on the first part of the seeded form 10001
        // before it is opened, so the PDF must be written without prices.
        JsonObject part = BackendServer.find(server.table("repair_forms"), "repair_id", "10001")
                .getAsJsonArray("parts_list").get(0).getAsJsonObject();
        part.add("unit_price", JsonNull.INSTANCE);
        part.add("subtotal", JsonNull.INSTANCE);
        MainActivity main = openRepairList(server);
        assertTrue(pages(share(main, openRow(main, "10001"), false)) >= 1);
    }

    /** No factory picked: the stand-in stores none ("0") as in its seed; the form reopens, writes its PDF, edits and copies. */
    @Test
    public void aFormSavedWithoutFactoryWritesItsPdfEditsAndCopies() throws Exception {
        RepairFormFragment form = openNewForm(server);
        MainActivity main = (MainActivity) form.getActivity();
        fillRequired(form, "主軸異音");
        // saveNew returns the stored row, whose repair_id is then awaited as the form's title.
        String repairId = saveNew(server, form).get("repair_id").getAsString();
        waitFor(() -> repairId.equals(text(form, R.id.textview_title)));
        // With no factory picked, the stored factory_id is "0".
        assertEquals("0", BackendServer.find(server.table("repair_forms"), "repair_id", repairId).get("factory_id").getAsString());
        click(form, R.id.imagebutton_back);
        RepairFormFragment reopened = openRow(main, repairId);
        click(reopened, R.id.imagebutton_share);                              // no images: no choice, the PDF at once
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The file name is Repair_ followed by the new id.
        assertTrue(pages(new File(Environment.getExternalStorageDirectory(), "download/Repair_" + repairId + ".pdf")) >= 1);
        // Editing and saving again must update the stored issue_description; the field being
        // disabled marks the end of the save.
        click(reopened, R.id.imagebutton_edit);
        type(reopened, R.id.et_repair_content_value, "主軸異音，已檢修");
        click(reopened, R.id.imagebutton_save);
        waitFor(() -> !v(reopened, R.id.et_repair_content_value).isEnabled());
        assertEquals("主軸異音，已檢修",
                BackendServer.find(server.table("repair_forms"), "repair_id", repairId).get("issue_description").getAsString());
        // Copying turns the form into a new one with the new-form title but keeps the edited
        // description.
        click(reopened, R.id.imagebutton_copy);
        assertEquals("新增維修單", text(reopened, R.id.textview_title));
        assertEquals("主軸異音，已檢修", text(reopened, R.id.et_repair_content_value));
    }

    @Test
    public void readModeTapsSendEmailPhoneAndMapIntents() {
        setting(server, "Google_Map_Display", "yes");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Each entry gives a package, an action, and a data scheme or, when null, the text/plain
        // MIME type; these activities and filters let the map and mail intents resolve to an app.
        String[][] apps = {{"com.google.android.apps.maps", Intent.ACTION_VIEW, "geo"}, {"example.mail", Intent.ACTION_SEND, null}};
        for (String[] app : apps) {
            ComponentName c = new ComponentName(app[0], app[0] + ".Main");
            shadowOf(pm).addActivityIfNotPresent(c);
            IntentFilter filter = new IntentFilter(app[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                // addDataType can throw MalformedMimeTypeException, so the exception is wrapped in
                // an AssertionError.
                if (app[2] != null) filter.addDataScheme(app[2]);
                else filter.addDataType("text/plain");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
            shadowOf(pm).addIntentFilterForActivity(c, filter);
        }
        MainActivity main = openRepairList(server);
        RepairFormFragment form = openRow(main, "10001");

        // In read mode, tapping the email field sends ACTION_SEND addressed to the contact's
        // email, and tapping the phone field dials the contact's phone.
        click(form, R.id.et_email_value);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"chen@giant-machine.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(form, R.id.et_phone_value);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0912-345-678", dial.getData().toString());

        // The map query has coordinates 0.0,0.0, the address as q and zoom 16; the URI is decoded
        // so the address compares as plain text.
        click(form, R.id.ibtn_location);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("geo:0.0,0.0?q=台中市西屯區工業區三路 10 號&z=16", android.net.Uri.decode(map.getData().toString()));

        // The arrival date opens the checked-in coordinates instead of an address.
        click(form, R.id.btn_arrive_date_value);                               // where the engineer checked in
        Intent checkIn = shadowOf(main).getNextStartedActivity();
        assertEquals("geo:0.0,0.0?q=24.1650,120.6400&z=16", android.net.Uri.decode(checkIn.getData().toString()));
    }
}
