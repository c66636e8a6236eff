/*
 * Drives the part price, warranty and delivery-order screens from a stored login through
 * MainActivity with the PriceScreens helpers: typing searches, clicking sort headers and rows. It
 * then asserts the rows each ListView's adapter holds and what the opened detail screen shows. The
 * filter fields and sort headers sit in the list's header views, so counts subtract
 * getHeaderViewsCount and fields are looked up through the list. Results arrive late, so each
 * search is followed by run, which waits on a row count or a toast before any assertion. Two tests
 * cover error paths: a PDF the server lacks, and searches with no match.
 */
package doit.com.servicesky;

import static doit.com.servicesky.PriceScreens.click;
import static doit.com.servicesky.PriceScreens.rows;
import static doit.com.servicesky.PriceScreens.run;
import static doit.com.servicesky.PriceScreens.search;
import static doit.com.servicesky.PriceScreens.shown;
import static doit.com.servicesky.PriceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.framework_one.mvp.delivery_order.DeliveryOrderFragment;
import doit.com.framework_one.mvp.part_detail.PartDetailFragment;
import doit.com.framework_one.mvp.parts_price_detail.PartsPriceDetailFragment;
import doit.com.servicesky.activity_preview.DialogPreviewFilesPagerData;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.api.model.WarrantySearch;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.warranty.DeliveryOrderDetailSearchFragment;
import doit.com.servicesky.warranty.FragmentWarranty;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.price.FragmentPriceSearch;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the service menu's part price and warranty entries, each driven from the start behind the login. */
@RunWith(RobolectricTestRunner.class)
public class PriceJobsTest extends BackendTestBase {
    @Test
    public void partPriceSearchFiltersSortsAndOpensTheDetail() {
        MainActivity main = PriceScreens.serviceMenu(server);
        click(main.findViewById(R.id.btPrice));
        FragmentPriceSearch screen = (FragmentPriceSearch) shown(main);
        ListView list = screen.getView().findViewById(R.id.lvPriceSearch);
        // The unfiltered price list holds six parts; waiting here lets the first load finish
        // before a search replaces it.
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 6);

        // search only sets the text and fires the keyboard's search action, so the rows change
        // later and run must wait for the new count.
        search(list.findViewById(R.id.etSupplier), "油研");
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        assertEquals(Arrays.asList("P-1003", "P-2003"), rows(list, (PartsPrice p) -> p.getPart_id()));

        // P-1003 already comes first, so the first click, descending by unit price, leaves the
        // order unchanged; only the second click shows the sort flipping.
        click(screen.getView().findViewById(R.id.cbUnitPrice));             // descending, then ascending
        assertEquals(Arrays.asList("P-1003", "P-2003"), rows(list, (PartsPrice p) -> p.getPart_id()));
        click(screen.getView().findViewById(R.id.cbUnitPrice));
        assertEquals(Arrays.asList("P-2003", "P-1003"), rows(list, (PartsPrice p) -> p.getPart_id()));

        // Clearing the supplier keeps it out of the next search, which would otherwise filter by
        // supplier and part number together.
        list.<EditText>findViewById(R.id.etSupplier).setText("");          // one search at a time: this screen
        // The lower-case "p-1001" still finds P-1001, so the part-number match ignores case.
        search(list.findViewById(R.id.etPartNumber), "p-1001");            // never cancels an earlier one
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);
        // Child 0 is the header view, so child 1 is the first result row; this holds only while
        // the list is at its top, since getChildAt counts from the first visible position.
        click(list.getChildAt(1));
        PartsPriceDetailFragment detail = (PartsPriceDetailFragment) shown(main);
        assertEquals("主軸軸承", ((TextView) detail.getView().findViewById(R.id.etPartName)).getText().toString());
        assertEquals("新台幣", ((TextView) detail.getView().findViewById(R.id.etCurrency)).getText().toString());
        assertEquals("台中總倉", ((TextView) detail.getView().findViewById(R.id.etLocation)).getText().toString());
        RecyclerView files = detail.getView().findViewById(R.id.rvFile);
        assertEquals(3, files.getAdapter().getItemCount());                 // image, video, PDF
    }

    @Test
    public void warrantySearchFromTheGreetingFiltersSortsAndOpensTheDeliveryOrder() {
        // This test skips serviceMenu and reaches the warranty search through the greeting
        // dialog's own button.
        BackendTestSupport.storeLogin(server, PriceScreens.ENGINEER);
        MainActivity main = BackendTestSupport.startMain();
        DialogHello hello = (DialogHello) main.getSupportFragmentManager().findFragmentByTag(DialogHello.TAG);
        click(hello.getView().findViewById(R.id.ibtn_warranty));
        FragmentWarranty screen = (FragmentWarranty) shown(main);
        ListView list = screen.getView().findViewById(R.id.lvWarrantySearch);

        search(list.findViewById(R.id.etCompany), "巨擘");
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        // Before any header click, the rows come newest delivery number first.
        assertEquals(Arrays.asList("D-2024-003", "D-2024-001"), rows(list, (WarrantySearch w) -> w.getDelivery_number()));
        click(screen.getView().findViewById(R.id.cbProduct));               // descending, then ascending
        assertEquals(Arrays.asList("D-2024-003", "D-2024-001"), rows(list, (WarrantySearch w) -> w.getDelivery_number()));
        click(screen.getView().findViewById(R.id.cbProduct));
        assertEquals(Arrays.asList("D-2024-001", "D-2024-003"), rows(list, (WarrantySearch w) -> w.getDelivery_number()));

        // pickDate takes a 1-based month and hands DatePicker the 0-based one; a picked date
        // starts a new search by itself, with the company filter still set.
        PriceScreens.pickDate(main, list.findViewById(R.id.tcShippindDateStart), 2024, 6, 1);
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);
        // Index 1 is the second request to this path: the first came from the company search, this
        // one from the date pick.
        String request = PriceScreens.requests(server, "/api/M_ServiceSky_Delivery_Order_Search_Get.php").get(1);
        // The start date goes out as midnight of the picked day.
        assertTrue(request, request.contains("delivery_start_date=2024-06-01 00:00:00"));

        // Of the two rows only D-2024-003 is left after the start-date filter, so row 0 is that
        // order.
        PriceScreens.clickRow(list, 0);
        DeliveryOrderFragment order = (DeliveryOrderFragment) shown(main);
        assertEquals("D-2024-003", text(order, R.id.tvDeliveryNumber));
        assertEquals("空壓機 AC-75", text(order, R.id.tvModelName));
        assertEquals("AC75-0033", text(order, R.id.tvSerialNumber));
        // The expected text is computed from the run day, with LocalDate printing yyyy-MM-dd,
        // followed by a midnight time.
        assertEquals(LocalDate.now().plusDays(500) + " 00:00", text(order, R.id.tvWarrantyDate));
        assertEquals("林美玲", text(order, R.id.tvContactName));
    }

    @Test
    public void deliveryOrderPartsAreSearchedSortedAndOpened() {
        MainActivity main = PriceScreens.serviceMenu(server);
        // deliveryOrder searches the warranty list by that number, waits for its single row and
        // taps it.
        DeliveryOrderFragment order = PriceScreens.deliveryOrder(main, "D-2024-001");
        click(order.getView().findViewById(R.id.btnDeliveryOrderDetailSearch));
        DeliveryOrderDetailSearchFragment screen = (DeliveryOrderDetailSearchFragment) shown(main);
        ListView list = screen.getView().findViewById(R.id.lvPriceSearch);
        // Delivery order D-2024-001 has four parts before any filter.
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 4);

        search(list.findViewById(R.id.etSupplierName), "台灣精密");
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        click(screen.getView().findViewById(R.id.cbUseage));                // descending, then ascending
        // Descending by usage puts P-1001 first.
        assertEquals(Arrays.asList("P-1001", "P-2001"), rows(list, (DeliveryOrderDetail d) -> d.getPart_id()));
        click(screen.getView().findViewById(R.id.cbUseage));
        assertEquals(Arrays.asList("P-2001", "P-1001"), rows(list, (DeliveryOrderDetail d) -> d.getPart_id()));

        // After the ascending click, P-1001 is the second row, index 1 below the header.
        PriceScreens.clickRow(list, 1);
        PartDetailFragment part = (PartDetailFragment) shown(main);
        assertEquals("P-1001", text(part, R.id.tvPartId));
        assertEquals("主軸組立", text(part, R.id.tvProcess));
        assertEquals("4", text(part, R.id.tvUseage));
        assertEquals("前後各二", text(part, R.id.tvRemark));
    }

    @Test
    public void attachmentsOpenInThePreviewDialog() {
        MainActivity main = PriceScreens.serviceMenu(server);
        DeliveryOrderFragment order = PriceScreens.deliveryOrder(main, "D-2024-001");
        RecyclerView files = order.getView().findViewById(R.id.rvFile);
        // The three attachments come in the order image, video, PDF, and the preview indexes below
        // rely on it.
        assertEquals(3, files.getAdapter().getItemCount());

        DialogPreviewFilesPagerData image = PriceScreens.preview(main, files, 0);
        assertEquals(View.VISIBLE, image.getView().findViewById(R.id.ivImage).getVisibility());
        // Each dialog is closed before the next tap, so that preview's lookup by the class-name
        // tag finds the newly opened dialog and not one still showing.
        click(image.getView().findViewById(R.id.btClose));

        DialogPreviewFilesPagerData video = PriceScreens.preview(main, files, 1);
        assertEquals(View.VISIBLE, video.getView().findViewById(R.id.player_view).getVisibility());
        click(video.getView().findViewById(R.id.btClose));

        DialogPreviewFilesPagerData pdf = PriceScreens.preview(main, files, 2);
        // The PDF is fetched after the dialog opens, so the test waits for its view to show; by
        // then the spinner must be hidden.
        run(() -> pdf.getView().findViewById(R.id.pdf_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pdf.getView().findViewById(R.id.progressBar).getVisibility());
        // At least one GET on the PDF's path shows the viewer requested the file from the server.
        assertTrue(PriceScreens.requests(server, "/files/delivery_d24001_acceptance.pdf").size() > 0);
    }

    @Test
    public void aPdfThatIsNotThereStopsTheSpinner() {
        // Replaces the PDF's route with a 404 reply before the screens open, so the preview's
        // download fails.
        server.route("/files/delivery_d24001_acceptance.pdf", true, r -> new BackendServer.Reply(404, "text/plain", "Not found".getBytes()));
        MainActivity main = PriceScreens.serviceMenu(server);
        RecyclerView files = PriceScreens.deliveryOrder(main, "D-2024-001").getView().findViewById(R.id.rvFile);
        DialogPreviewFilesPagerData pdf = PriceScreens.preview(main, files, 2);
        // The wait ends when the spinner hides; the PDF view must stay hidden because nothing was
        // loaded.
        run(() -> pdf.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, pdf.getView().findViewById(R.id.pdf_view).getVisibility());
    }

    @Test
    public void searchesThatFindNothingSayNotFound() {
        MainActivity main = PriceScreens.serviceMenu(server);
        click(main.findViewById(R.id.btPrice));
        ListView prices = shown(main).getView().findViewById(R.id.lvPriceSearch);
        run(() -> prices.getAdapter().getCount() - prices.getHeaderViewsCount() == 6);
        // A part name that no part has.
        search(prices.findViewById(R.id.etPartName), "不存在的零件");
        run(() -> "Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, prices.getAdapter().getCount() - prices.getHeaderViewsCount());

        // Back to the service menu, where the warranty button is.
        main.getSupportFragmentManager().popBackStackImmediate();
        // Without the reset, the toast from the price search would end the next wait at once.
        ShadowToast.reset();
        click(main.findViewById(R.id.btWarranty));
        ListView orders = shown(main).getView().findViewById(R.id.lvWarrantySearch);
        search(orders.findViewById(R.id.etSerialNumber), "XX-0000");
        run(() -> "Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, orders.getAdapter().getCount() - orders.getHeaderViewsCount());
    }
}
