/*
 * Exercises a machine's details screen under the large-screen qualifier. It covers the
 * specification tab, with image, spec table and PDF list, and the traceability tab, with shipment
 * filters and a parts dialog. Each test enters through KmScreens.openFirstMachine and opens
 * details from the machine's spec button. It then waits with awaitLoads until the three requests
 * of the screen show no active calls. The second test makes the product details request fail, then
 * leaves the screen while slowed requests are pending. It checks that the spinner stops and that
 * late answers do not bring the details screen back.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;

import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.machinekm_details.FragmentDetails;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A machine's details on a large screen: the specification tab (image, PDFs, spec table) and traceability (shipments, their parts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class KmDetailsTest extends BackendTestBase {
    @Test
    public void specificationAndTraceability() {
        MainActivity main = KmScreens.openFirstMachine(server);
        KmScreens.current(main).getView().findViewById(R.id.ivMachineSpecs).performClick();
        KmScreens.idle();
        Fragment details = KmScreens.current(main);
        assertEquals(FragmentDetails.class, details.getClass());
        assertEquals("VM-850 立式綜合加工機", KmScreens.text(details.getView(), R.id.tvTitle));
        // The tab's lists are filled by three requests, so nothing is read before all have
        // finished.
        awaitLoads();

        View spec = tab(details).getView();
        // Group headers and their values appear flattened in display order.
        assertEquals(Arrays.asList("主軸", "最高轉速 12000 rpm", "主軸錐度 BT40 ", "行程", "X 軸 850 mm", "Y 軸 500 mm", "Z 軸 550 mm"),
                KmScreens.items(spec.findViewById(R.id.lvProductSpecification)));
        assertTrue(server.requests().contains("GET /files/km_machine_vm850.png"));
        ListView files = spec.findViewById(R.id.lvFiles);
        // The file list carries header rows, so they are subtracted to count the two PDFs.
        assertEquals(2, files.getAdapter().getCount() - files.getHeaderViewsCount());
        files.performItemClick(null, 2, 0);                                       // the second PDF
        // Robolectric records the started intent instead of launching it, so the viewer activity
        // is built from that intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPreviewPdfs.class.getName(), intent.getComponent().getClassName());
        FragmentActivity viewer = Robolectric.buildActivity(ActivityPreviewPdfs.class, intent).setup().get();
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        // The PDF is downloaded and rendered asynchronously; one page means it loaded.
        BackendTestSupport.await(() -> pdf.getPageCount() == 1);
        assertTrue(server.requests().contains("GET /files/km_vm850_manual.pdf"));

        // The traceability tab replaces the spec tab in detailsContainer, so tab() is read again.
        details.getView().findViewById(R.id.btTraceability).performClick();
        KmScreens.idle();
        View trace = tab(details).getView();
        ListView shipments = trace.findViewById(R.id.lvProductTraceability);
        assertEquals(Arrays.asList("SO-2311-0042", "SO-2402-0107", "SO-2403-0215", "SO-2404-0033"), KmScreens.items(shipments));
        ((EditText) trace.findViewById(R.id.etCustomerName)).setText("巨擘");
        // Typing a customer name filters the shipments at once, with no extra request.
        assertEquals(Arrays.asList("SO-2402-0107", "SO-2404-0033"), KmScreens.items(shipments));
        // A begin date 30 days back, together with the customer filter, leaves only the most
        // recent matching shipment.
        pickDate(trace.findViewById(R.id.tcBeginDate), LocalDate.now().minusDays(30));
        assertEquals(Arrays.asList("SO-2404-0033"), KmScreens.items(shipments));
        ((EditText) trace.findViewById(R.id.etCustomerName)).setText("");
        ((EditText) trace.findViewById(R.id.etOrderNum)).setText("0215");
        assertEquals(Arrays.asList("SO-2403-0215"), KmScreens.items(shipments));
        ((EditText) trace.findViewById(R.id.etOrderNum)).setText("");
        // Adding an end date 10 days back still keeps the same shipment.
        pickDate(trace.findViewById(R.id.tcEndDate), LocalDate.now().minusDays(10));
        assertEquals(Arrays.asList("SO-2403-0215"), KmScreens.items(shipments));

        KmScreens.clickItem(shipments, "SO-2403-0215");
        // The detail dialog lives in the tab's child fragment manager under its class name as tag.
        DialogFragment dialog = (DialogFragment) tab(details).getChildFragmentManager()
                .findFragmentByTag("doit.com.servicesky.machinekm_details.childfragments.DialogTraceabilityDetail");
        View parts = dialog.getDialog().findViewById(R.id.lvSpecDetails);
        assertEquals("東昇塑膠有限公司", KmScreens.text(dialog.getDialog().findViewById(R.id.tvCustomerName), R.id.tvCustomerName));
        assertEquals(Arrays.asList("8 吋油壓夾頭"), KmScreens.items((ListView) parts));
    }

    @Test
    public void aFailedDetailsLoadStopsTheSpinnerAndLeavingBeforeTheLoadsAnswerIsQuiet() {
        MainActivity main = KmScreens.openFirstMachine(server);
        // The product details request now answers 500, before the details screen is opened.
        server.route("/api/M_ServiceSky_ProductData_Km_GetAll.php", false, r -> BackendServer.fail(500, "server error"));
        KmScreens.current(main).getView().findViewById(R.id.ivMachineSpecs).performClick();
        KmScreens.idle();
        Fragment details = KmScreens.current(main);
        awaitLoads();
        // Even after the failure the spinner must end invisible.
        assertEquals(View.INVISIBLE, tab(details).getView().findViewById(R.id.pbLoading).getVisibility());

        // back before the three loads answer: their results find the screen gone
        main.onBackPressed();
        KmScreens.idle();
        // The 500 ms delay keeps the next loads pending while back is pressed.
        server.setLatency(500);
        KmScreens.current(main).getView().findViewById(R.id.ivMachineSpecs).performClick();
        KmScreens.idle();
        assertEquals(FragmentDetails.class, KmScreens.current(main).getClass());
        main.onBackPressed();
        KmScreens.idle();
        // The loads finish after the screen is gone; the assert then shows their results did not
        // reopen it.
        awaitLoads();
        assertTrue(!(KmScreens.current(main) instanceof FragmentDetails));
    }

    /**
     * Returns whichever tab fragment currently fills detailsContainer; it changes when tabs
     * switch.
     */
    private static Fragment tab(Fragment details) {
        return details.getChildFragmentManager().findFragmentById(R.id.detailsContainer);
    }

    /** Waits for the three loads the details screen starts (a test must not end with a load under way). */
    static void awaitLoads() {
        // Polls the active counters of the three request kinds until all are zero.
        BackendTestSupport.await(() -> Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_PRODUCT_DETAILS) == 0
                && Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_SHIPMENT) == 0
                && Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_SHIPMENT_DETAILS) == 0);
        // Runs what the finished requests posted to the main looper.
        KmScreens.idle();
    }

    /** Clicks the date field and picks the day in its date dialog. */
    static void pickDate(View field, LocalDate day) {
        field.performClick();
        KmScreens.idle();
        // The date dialog is found by tag in the activity's fragment manager. On the next line
        // DatePicker takes a zero-based month, so Joda's one-based month is reduced by one.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) field.getContext()).getSupportFragmentManager()
                .findFragmentByTag("TextViewTimeChooserDialogDatePicker");
        ((DatePicker) picker.getDialog().findViewById(R.id.datePicker)).updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        // OK applies the chosen day to the field and its filter.
        picker.getDialog().findViewById(R.id.btOK).performClick();
        KmScreens.idle();
    }
}
