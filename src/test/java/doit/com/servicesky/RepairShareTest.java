/*
 * Drives sharing from the repair list: the share button opens RepairShareListDialogFragment, whose
 * RecyclerView rows the test builds by creating and binding a view holder per position, reading
 * adapter data rather than laid-out children. After sorting by company and ticking two rows, a
 * message dialog is confirmed and a PDF named for today's date is written to the download folder.
 * The test waits until PdfReader can parse the file, checks which repair ids its text holds, and
 * checks that ActivityPreviewPdfs was started.
 */
package doit.com.servicesky;

import static doit.com.servicesky.RepairScreens.ENGINEER;
import static doit.com.servicesky.RepairScreens.click;
import static doit.com.servicesky.RepairScreens.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.dialogfragment_repair_share_list.view.RepairShareListDialogFragment;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share from the repair list: the listed forms from the stand-in, sorted, the checked ones made into one PDF. */
@RunWith(RobolectricTestRunner.class)
public class RepairShareTest extends BackendTestBase {
    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, ENGINEER);
        // The share writes into download under external storage, so the folder is made first.
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();   // the device's download folder
        // Storage permissions are granted on the shadow application beforehand, so the share flow
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theCheckedFormsBecomeOnePdf() throws Exception {
        MainActivity main = BackendTestSupport.startMain();
        FragmentRepairFormSearch list = openList(main);
        click(list.getView().findViewById(R.id.ibtn_share));
        RepairShareListDialogFragment share = (RepairShareListDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("RepairShareListDialogFragment");
        RecyclerView rows = share.getView().findViewById(R.id.recycler_view);
        // The share list fetches on its own and fills asynchronously; its four forms match the
        // repair list's default range.
        RepairScreens.run(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("巨擘精機股份有限公司", "東昇塑膠有限公司", "南光金屬工業", "巨擘精機股份有限公司"), companies(rows));   // newest first

        // Sorting by company puts two rows of one company next to each other, and the test relies
        // on their order to pick 10004 at position 2.
        click(share.getView().findViewById(R.id.cbCompany));                                  // company, ascending
        RepairScreens.run(() -> companies(rows).get(0).equals("南光金屬工業"));
        assertEquals(Arrays.asList("南光金屬工業", "巨擘精機股份有限公司", "巨擘精機股份有限公司", "東昇塑膠有限公司"), companies(rows));
        // Each tap goes to a freshly bound itemView, so the check state has to live in the
        // adapter's data for the later share to see it.
        click(row(rows, 0));                                                                  // 10003
        click(row(rows, 2));                                                                  // 10004 (older of the two)

        click(share.getView().findViewById(R.id.btn_share));
        // A MessageDialogFragment comes up after the share tap; it is only found by waiting, and
        // its confirm button starts the PDF.
        RepairScreens.run(() -> main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment") != null);
        MessageDialogFragment withLogo = (MessageDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment");
        click(withLogo.getView().findViewById(R.id.btn_confirm));
        // the PDF is written on the creator's thread, which then shows it in ActivityPreviewPdfs
        File pdf = new File(Environment.getExternalStorageDirectory(), "download/Repairs_"
                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".pdf");
        // The file is written on another thread, so a missing or half-written file makes readable
        // false and the wait goes on.
        RepairScreens.run(() -> readable(pdf));
        String text = text(pdf);
        assertTrue(text.contains("10003") && text.contains("10004"));
        // Only the two ticked forms go into the PDF; the two left unticked must be absent from its
        // text.
        assertFalse(text.contains("10001") || text.contains("10002"));
        // peek waits without taking the intent, so getNextStartedActivity below still finds it.
        RepairScreens.run(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ActivityPreviewPdfs.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View row(RecyclerView rows, int position) {
        // Creates a holder of the position's view type and binds it, which needs no layout pass;
        // each call returns a new view.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> companies(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) out.add(RepairScreens.text(row(rows, i), R.id.tvCompany));
        return out;
    }

    private static boolean readable(File pdf) {
        // Any parse failure, including a file that does not exist yet, counts as not yet readable.
        try {
            text(pdf);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String text(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder out = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs from 1 up to getNumberOfPages
        // inclusive, joining each page's text.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) out.append(new PdfTextExtractor(reader).getTextFromPage(page));
        reader.close();
        return out.toString();
    }
}
