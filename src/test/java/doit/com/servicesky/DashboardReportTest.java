/*
 * Checks the CSV and PDF reports written from the repair list that opens when a judgement bar on
 * the dashboard's vertical bar chart is tapped, and each preview activity that shows and shares
 * the file. setUp points Robolectric's external storage at one folder for the whole process,
 * stores a login on the backend server and starts MainActivity. Each test first calls
 * openJudgeList, which opens the list and works out the expected repair ids from the server's
 * rows, newest request first. share then picks a format in the choice dialog, and started waits
 * for the report thread to launch the preview. The written file is parsed with OpenCSV or the
 * lowagie PDF reader and compared with those ids.
 */
package doit.com.servicesky;

import static doit.com.servicesky.DashboardScreens.CHARTS;
import static doit.com.servicesky.DashboardScreens.field;
import static doit.com.servicesky.DashboardScreens.forms;
import static doit.com.servicesky.DashboardScreens.open;
import static doit.com.servicesky.DashboardScreens.range;
import static doit.com.servicesky.DashboardScreens.run;
import static doit.com.servicesky.DashboardScreens.settle;
import static doit.com.servicesky.DashboardScreens.text;
import static doit.com.servicesky.DashboardScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.opencsv.CSVReader;

import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.activity_preview.CsvFilePreviewActivity;

import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The repair list's reports: CSV (ReportCsvWriter, CsvFilePreviewActivity) and PDF (ReportPdfWriter, ActivityPreviewPdfs), and their share. */
@RunWith(RobolectricTestRunner.class)
public class DashboardReportTest extends BackendTestBase {
    /**
     * The date part of the report names, as year, month and day digits with no separators; it is
     * computed once when the class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    /**
     * Started afresh in setUp for every test; the helpers below read its fragments and the
     * activities it starts.
     */
    private MainActivity main;

    /**
     * One shared storage for all the tests of the run, as on a device: the report writers keep the Download
     * folder's path from their first use.
     */
    private static final File EXTERNAL = new File(System.getProperty("java.io.tmpdir"), "dashboard-report-external-" + ProcessHandle.current().pid());

    @Before
    public void setUp() throws Exception {
        // This runs before any report is written, so both the mkdirs calls below and the app's
        // writers resolve the storage directory under EXTERNAL.
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        // the device's shared Download folder (the app writes its reports there, its downloads in "download")
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // mkdirs does nothing when the folder already exists, so running this for every test on
        // the shared folder is harmless.
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        // The login is stored before startMain, so the main activity starts with it already in
        // place.
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        main = BackendTestSupport.startMain();
    }

    @Test
    public void theCsvReportIsWrittenShownAndShared() throws Exception {
        // The list dialog must be open before share can find its share button; the ids returned
        // are the ones the rows must match.
        List<String> expected = openJudgeList();
        share("CSV");
        // started checks that the next activity is the CSV preview and that the progress dialog is
        // gone, which shows the report thread has finished.
        Intent shown = started(CsvFilePreviewActivity.class);
        File csv = new File(shown.getStringExtra(CsvFilePreviewActivity.KEY_FILE_PATH));
        // Only the parent folder name and the file name are compared, so the assertion holds
        // whatever absolute path EXTERNAL has.
        assertEquals("Download/Report_" + TODAY + ".csv", csv.getParentFile().getName() + "/" + csv.getName());   // in the shared Download folder
        List<String[]> lines = new CSVReader(new FileReader(csv), ',').readAll();
        // Any U+FEFF byte-order mark is removed from the first header cell, so the comparison
        // holds whether or not the writer puts one at the start of the file.
        assertEquals("狀態", lines.get(0)[0].replace("\uFEFF", ""));
        assertEquals("報修單號", lines.get(0)[1]);
        List<String> ids = new ArrayList<>();
        // Row 0 is the header; column 1 of every later row is the repair id, and the ids must
        // follow the list's newest-first order.
        for (String[] line : lines.subList(1, lines.size())) ids.add(line[1]);
        assertEquals(expected, ids);
        // The first expected form is looked up in the server's rows so the values in CSV row 1 can
        // be checked.
        JsonObject first = form(expected.get(0));
        assertEquals(field(first, "company_name"), lines.get(1)[4]);
        // Column 20 holds sub_total_cost with no decimals; %.0f rounds half up, so a stored
        // "1500.4" must appear as "1500".
        assertEquals(String.format("%.0f", Double.valueOf(field(first, "sub_total_cost"))), lines.get(1)[20]);

        // the preview lists the file's rows; its share button sends the file
        Activity preview = Robolectric.buildActivity(CsvFilePreviewActivity.class, shown).setup().get();
        RecyclerView rows = preview.findViewById(R.id.recycler_view);
        // The adapter has one item per CSV line, header included, so the count equals
        // lines.size().
        run(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == lines.size());
        assertEquals("Report_" + TODAY + ".csv", ((TextView) preview.findViewById(R.id.tv_file_name)).getText().toString());
        preview.findViewById(R.id.ibtn_share).performClick();
        // The started intent is a chooser, and the real send intent travels inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/csv", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());                         // through the app's FileProvider
        // The uri's last segment is the file name, which ties the shared uri to the file that was
        // written.
        assertEquals(csv.getName(), stream.getLastPathSegment());
    }

    @Test
    public void aRotatedCsvPreviewKeepsItsFileAndARowWiderThanTheFirstIsShown() throws Exception {
        File csv = new File(Environment.getExternalStorageDirectory(), "Download/Report_ragged.csv");
        // The header row has two quoted cells and the data row has three, so the second row is
        // wider than the first.
        java.nio.file.Files.write(csv.toPath(), "\"id\",\"name\"\n\"1\",\"pump\",\"extra\"\n".getBytes("UTF-8"));
        // The intent is built by hand with the same extra the app uses, so the preview reads a
        // file the report writer never made.
        Intent shown = new Intent(main, CsvFilePreviewActivity.class).putExtra(CsvFilePreviewActivity.KEY_FILE_PATH, csv.getPath());
        // setup() runs create, start and resume, so the views and the adapter exist before the
        // rotation.
        ActivityController<CsvFilePreviewActivity> preview = Robolectric.buildActivity(CsvFilePreviewActivity.class, shown).setup();

        // turning the device recreates the preview, which reads the same file again
        Configuration landscape = new Configuration(preview.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // After this call preview.get() returns the activity that now holds the screen, so the
        // views below are read from the recreated preview.
        preview.configurationChange(landscape);
        // Recreating the preview must not delete the file; only closing it does.
        assertTrue(csv.exists());
        RecyclerView rows = preview.get().findViewById(R.id.recycler_view);
        // There are two adapter items: the header row and the data row.
        run(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The RecyclerView is measured and laid out by hand at 1080 by 1920, so it creates and
        // binds its child rows before getChildAt is read.
        rows.layout(0, 0, 1080, 1920);
        // the first row's two columns show the wider row's first two cells
        LinearLayout second = rows.getChildAt(1).findViewById(R.id.layout_row);
        // The row has as many cells as the header has columns, so the third value is not shown.
        assertEquals(2, second.getChildCount());
        assertEquals("pump", ((TextView) second.getChildAt(1)).getText().toString());

        // closing the preview deletes the file
        preview.get().findViewById(R.id.ibtn_close).performClick();
        // The file check comes after destroy, so it holds whether the click itself or a later
        // lifecycle step removes the file.
        preview.pause().stop().destroy();
        assertTrue(!csv.exists());
    }

    @Test
    public void thePdfReportIsWrittenShownAndShared() throws Exception {
        List<String> expected = openJudgeList();
        share("PDF");
        Intent shown = started(ActivityPreviewPdfs.class);
        // The PDF preview gets its file as a File extra, not a path string; pdfOf finds it.
        File pdf = pdfOf(shown);
        assertEquals("Download/Report_" + TODAY + ".pdf", pdf.getParentFile().getName() + "/" + pdf.getName());
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(1, reader.getNumberOfPages());                          // up to 10 forms: one page
        // Every expected repair id must appear somewhere in the text of page 1.
        String page = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String id : expected) assertTrue(id, page.contains(id));
        // This is the same tv_date text openJudgeList parsed, so the range here matches the one
        // the expected ids were filtered by.
        LocalDate[] range = range(text(main, CHARTS[1], R.id.tv_date));
        java.time.format.DateTimeFormatter mdy = java.time.format.DateTimeFormatter.ofPattern("MM-dd-yy");
        // Both ends are written as two-digit month, day and year and joined with " ~ ".
        assertTrue(page, page.contains(range[0].format(mdy) + " ~ " + range[1].format(mdy)));   // the list's range heads it
        // The extractor runs the record count and the page marker together, so five records give
        // the text "51/1".
        assertTrue(page, page.contains(expected.size() + "1/1"));           // records, page 1 of 1
        reader.close();
        // The server keeps a log of the requests it received; the report writer must have fetched
        // the logo file.
        assertTrue(server.requests().contains("GET /files/corp_logo.png"));  // the company logo heads the report

        // the preview shows the file and offers it to share at once
        Activity preview = Robolectric.buildActivity(ActivityPreviewPdfs.class, shown).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btShare).getVisibility());
        // No button was clicked before this: the preview started the send chooser by itself while
        // it was being set up.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());                         // through the app's FileProvider
        assertEquals(pdf.getName(), stream.getLastPathSegment());
    }

    @Test
    public void aReportOfMoreThanTenFormsTakesElevenOnItsFirstPage() throws Exception {
        // twelve more forms of the judgement 供應商 (id 3) this week: with those of the seed, more than ten
        for (int i = 0; i < 12; i++) {
            // Each new form is a deep copy of the first seeded row, so it has every column; only
            // the id, repair id, judge and request date are overwritten below.
            JsonObject form = server.rows("repair_forms").get(0).deepCopy();
            form.addProperty("id", String.valueOf(900 + i));
            // The copies get ids 900 to 911 and repair ids R0900 to R0911.
            form.addProperty("repair_id", "R0" + (900 + i));
            form.addProperty("judge_id", "3");
            // i % 7 keeps every request within the last seven days: i from 0 to 11 gives 0 to 6
            // days back, then 0 to 4 again.
            form.addProperty("request_date", LocalDate.now().minusDays(i % 7) + " 08:00:00");
            server.table("repair_forms").add(form);
        }
        // Bar 2 of the judgement chart is the one behind judge id 3.
        List<String> expected = openJudgeList(2, "3");
        // Between 12 and 23 ids means page 1 is full at eleven and the remainder fits on the
        // second and last page.
        assertTrue(expected.size() > 11 && expected.size() <= 23);
        share("PDF");
        PdfReader reader = new PdfReader(pdfOf(started(ActivityPreviewPdfs.class)).getPath());
        assertEquals(2, reader.getNumberOfPages());
        PdfTextExtractor text = new PdfTextExtractor(reader);
        String first = text.getTextFromPage(1), second = text.getTextFromPage(2);
        for (int i = 0; i < expected.size(); i++)
            assertTrue(expected.get(i), (i < 11 ? first : second).contains(expected.get(i) + " "));
        assertTrue(first.contains("1/2") && second.contains("2/2"));
        reader.close();
    }

    /** Opens the dashboard and the list behind the judgement 本公司; returns its repair ids in list order. */
    private List<String> openJudgeList() {
        // Bar 1 of the chart is the one behind judge id 2.
        return openJudgeList(1, "2");
    }

    /** Opens the dashboard and the list behind the bar of a judgement; returns its repair ids in list order. */
    private List<String> openJudgeList(int bar, String judgeId) {
        open(main);
        // The chart's date text gives the range, and the expected forms are filtered by that same
        // range.
        LocalDate[] range = range(text(main, CHARTS[1], R.id.tv_date));
        BarChart judges = view(main, CHARTS[1], R.id.chart);
        // This waits until the chart has more than one entry, so a bar index above 0 can be
        // tapped.
        run(() -> judges.getData() != null && ((BarData) judges.getData()).getEntryCount() > 1);
        // Letting the chart animation end means tapBar computes the bar's rectangle where the
        // chart finally draws it.
        settle();
        DashboardScreens.tapBar(judges, bar);
        // This waits until RepairListDialog exists, has a view, and its list adapter has at least
        // one row.
        run(() -> main.getSupportFragmentManager().findFragmentByTag("RepairListDialog") != null
                && main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView() != null
                && ((RecyclerView) main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView()
                .findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        settle();
        List<JsonObject> forms = forms(server, range[0], range[1], f -> field(f, "judge_id").equals(judgeId));
        // Request dates are "yyyy-MM-dd HH:mm:ss" strings, so comparing them as text orders them
        // by time; reversed() puts the newest first. List.sort is stable, so forms with equal
        // dates keep the server's order.
        forms.sort(Comparator.comparing((JsonObject f) -> field(f, "request_date")).reversed());
        List<String> ids = new ArrayList<>();
        for (JsonObject f : forms) ids.add(field(f, "repair_id"));
        return ids;
    }

    /** The list's share button, then the format in the choice dialog. */
    private void share(String format) {
        main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView().findViewById(R.id.ibtn_share).performClick();
        // The choice dialog is shown as a fragment; this waits until its Dialog exists, since the
        // buttons are found through getDialog().
        run(() -> main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment") != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment")).getDialog() != null);
        DialogFragment choice = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment");
        // The two format names are the texts of the cancel and confirm buttons; only the button
        // whose text equals format is clicked.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm}) {
            Button button = choice.getDialog().findViewById(id);
            if (button.getText().toString().equals(format)) button.performClick();
        }
    }

    /** Waits for the report thread to start the activity; returns its intent. */
    private Intent started(Class<?> activity) {
        // peek leaves the intent in the queue; the next line takes it with getNextStartedActivity.
        run(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent[] next = {shadowOf(main).getNextStartedActivity()};
        assertEquals(activity.getName(), next[0].getComponent().getClassName());
        settle();
        // The progress dialog must be gone after the settle, which shows the report work has
        // finished.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("DialogProgressOldFragment"));
        return next[0];
    }

    /**
     * Every extra is scanned because the key of the File extra is not used; the method fails with
     * an AssertionError when no extra holds a File.
     */
    private static File pdfOf(Intent intent) {
        for (String key : intent.getExtras().keySet())
            if (intent.getExtras().get(key) instanceof File) return (File) intent.getExtras().get(key);
        throw new AssertionError("no file in " + intent.getExtras());
    }

    private JsonObject form(String repairId) {
        // A missing repair id gives null, and the assertNotNull below turns that into a test
        // failure.
        JsonObject f = server.rows("repair_forms").stream().filter(x -> field(x, "repair_id").equals(repairId)).findFirst().orElse(null);
        assertNotNull(f);
        return f;
    }
}
