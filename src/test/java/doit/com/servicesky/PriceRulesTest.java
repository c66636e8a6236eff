/*
 * Checks the rules behind the three search lists. Every sort header orders rows by its own field,
 * down on the first click and up on the second. Every filter goes into the request and narrows the
 * rows. A session the server refuses ends MainActivity and starts LauncherActivity. A search with
 * no match or no network empties the list with a toast. assertSortsDownThenUp walks a
 * LinkedHashMap of header ids in insertion order, so the last header clicked decides the row order
 * later steps read.
 */
package doit.com.servicesky;

import static doit.com.servicesky.PriceScreens.click;
import static doit.com.servicesky.PriceScreens.rows;
import static doit.com.servicesky.PriceScreens.run;
import static doit.com.servicesky.PriceScreens.search;
import static doit.com.servicesky.PriceScreens.shown;
import static doit.com.servicesky.PriceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.api.model.WarrantySearch;
import doit.com.servicesky.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the part price, warranty and delivery-order parts searches rest on, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest extends BackendTestBase {
    @Test
    public void eachPriceColumnSortsByItsFieldFirstDownThenUp() {
        MainActivity main = PriceScreens.serviceMenu(server);
        click(main.findViewById(R.id.btPrice));
        Fragment screen = shown(main);
        ListView list = screen.getView().findViewById(R.id.lvPriceSearch);
        // The six unfiltered parts must be loaded before the first header click, or the clicks
        // could act before any rows arrive.
        run(() -> count(list) == 6);
        // Comparable is raw so that one map can hold getters of differing field types.
        Map<Integer, Function<PartsPrice, Comparable>> columns = new LinkedHashMap<>();
        columns.put(R.id.cbProductName, PartsPrice::getPart_name);
        columns.put(R.id.cbPartSpec, PartsPrice::getPart_spec);
        columns.put(R.id.cbSupplier, PartsPrice::getSupplier_name);
        columns.put(R.id.cbStorage, PartsPrice::getStorage_capacity);
        columns.put(R.id.cbUnit, PartsPrice::getUnits);
        columns.put(R.id.cbUnitPrice, PartsPrice::getUnit_price);
        columns.put(R.id.cbCurrency, PartsPrice::getCurrency_id);
        columns.put(R.id.cbLocation, PartsPrice::getLocation);
        columns.put(R.id.cbProduct, PartsPrice::getPart_id);                // the first column: last, so the list ends up
        assertSortsDownThenUp(screen, list, columns);                      // ascending by part number
        for (int header : columns.keySet())                                 // each column's header has its label
            assertFalse(PriceScreens.text(screen.getView().findViewById(header), R.id.tvText).isEmpty());
        // The location header is checked by its exact label; the loop above checks only that each
        // label is non-empty.
        assertEquals("庫別", PriceScreens.text(screen.getView().findViewById(R.id.cbLocation), R.id.tvText));

        // After the part-number header's ascending click, P-1001 is the first item; the header
        // views fill the first child slots, so its row is the child at getHeaderViewsCount while
        // the list is at its top.
        View first = list.getChildAt(list.getHeaderViewsCount());          // P-1001, as its row shows it
        assertEquals("P-1001", PriceScreens.text(first, R.id.tvProductTitle));
        // The unit price is shown as a plain integer string, with no grouping or decimals.
        assertEquals("8500", PriceScreens.text(first, R.id.tvUnitPrice));
        assertEquals("新台幣", PriceScreens.text(first, R.id.tvCurrency));
        assertEquals("台中總倉", PriceScreens.text(first, R.id.tvLocation));
    }

    @Test
    public void warrantyAndPartColumnsSortByTheirFieldsTheFirstColumnStartingDown() {
        MainActivity main = PriceScreens.serviceMenu(server);
        click(main.findViewById(R.id.btWarranty));
        Fragment screen = shown(main);
        ListView list = screen.getView().findViewById(R.id.lvWarrantySearch);
        search(list.findViewById(R.id.etShippingNumber), "");              // no filter: every delivery order
        run(() -> count(list) == 4);
        // An exact match with no query string shows that empty filters add no parameters at all.
        assertEquals("GET /api/M_ServiceSky_Delivery_Order_Search_Get.php",
                PriceScreens.requests(server, "/api/M_ServiceSky_Delivery_Order_Search_Get.php").get(0));
        // Before any click, the rows come descending by delivery number.
        assertEquals(Arrays.asList("D-2025-001", "D-2024-003", "D-2024-002", "D-2024-001"),
                rows(list, (WarrantySearch w) -> w.getDelivery_number()));
        Map<Integer, Function<WarrantySearch, Comparable>> columns = new LinkedHashMap<>();
        columns.put(R.id.cbCompany, WarrantySearch::getCompany_name);
        columns.put(R.id.cbProduct, WarrantySearch::getModel_name);
        columns.put(R.id.cbProductSerial, WarrantySearch::getSerial_number);
        columns.put(R.id.cbWarrantyExpires, WarrantySearch::getWarranty_date);
        // The shipping-number header is left out of the map and clicked once below.
        assertSortsDownThenUp(screen, list, columns);
        // Here a single click on the shipping-number header already gives ascending order.
        click(screen.getView().findViewById(R.id.cbShippingNumber));
        assertEquals(Arrays.asList("D-2024-001", "D-2024-002", "D-2024-003", "D-2025-001"),
                rows(list, (WarrantySearch w) -> w.getDelivery_number()));

        // After that ascending sort, row 0 is D-2024-001.
        PriceScreens.clickRow(list, 0);
        click(shown(main).getView().findViewById(R.id.btnDeliveryOrderDetailSearch));
        Fragment parts = shown(main);
        ListView partList = parts.getView().findViewById(R.id.lvPriceSearch);
        run(() -> count(partList) == 4);
        // The order's parts also come descending by part number before any click.
        assertEquals(Arrays.asList("P-2001", "P-1003", "P-1002", "P-1001"),
                rows(partList, (DeliveryOrderDetail d) -> d.getPart_id()));
        Map<Integer, Function<DeliveryOrderDetail, Comparable>> partColumns = new LinkedHashMap<>();
        partColumns.put(R.id.cbPartName, DeliveryOrderDetail::getPart_name);
        partColumns.put(R.id.cbPartSpec, DeliveryOrderDetail::getPart_spec);
        partColumns.put(R.id.cbUnit, DeliveryOrderDetail::getUnit);
        partColumns.put(R.id.cbUseage, DeliveryOrderDetail::getUseage);
        assertSortsDownThenUp(parts, partList, partColumns);
    }

    @Test
    public void everyFilterGoesToTheSearchAndNarrowsIt() {
        MainActivity main = PriceScreens.serviceMenu(server);
        click(main.findViewById(R.id.btPrice));
        ListView prices = shown(main).getView().findViewById(R.id.lvPriceSearch);
        run(() -> count(prices) == 6);
        // These three fields are only filled, not searched; the search key pressed in the supplier
        // field sends one request carrying all four filters.
        prices.<android.widget.EditText>findViewById(R.id.etPartNumber).setText("p-");
        prices.<android.widget.EditText>findViewById(R.id.etPartName).setText("水泵");
        prices.<android.widget.EditText>findViewById(R.id.etPartSpec).setText("0.75KW");
        search(prices.findViewById(R.id.etSupplier), "精密");
        // Only P-2001 matches every filter at once, with "p-" matching part numbers regardless of
        // case.
        run(() -> count(prices) == 1);
        assertEquals(Collections.singletonList("P-2001"), rows(prices, (PartsPrice p) -> p.getPart_id()));
        // Index 1 skips the unfiltered first load.
        String request = PriceScreens.requests(server, "/api/SF_Part_List_Search_Get.php").get(1);
        // The part number goes out exactly as typed, lower case included.
        for (String sent : new String[]{"part_id=p-", "part_name=水泵", "part_spec=0.75KW", "supplier_name=精密"})
            assertTrue(request, request.contains(sent));

        main.getSupportFragmentManager().popBackStackImmediate();
        click(main.findViewById(R.id.btWarranty));
        ListView orders = shown(main).getView().findViewById(R.id.lvWarrantySearch);
        orders.<android.widget.EditText>findViewById(R.id.etCompany).setText("巨擘");
        orders.<android.widget.EditText>findViewById(R.id.etProduct).setText("vm-850");
        search(orders.findViewById(R.id.etSerialNumber), "0001");
        run(() -> count(orders) == 1);
        PriceScreens.pickDate(main, orders.findViewById(R.id.tcShippindDateEnd), 2024, 3, 4);   // the day before
        run(() -> count(orders) == 0);
        PriceScreens.pickDate(main, orders.findViewById(R.id.tcShippindDateEnd), 2024, 3, 5);   // its day counts
        run(() -> count(orders) == 1);
        search(orders.findViewById(R.id.etShippingNumber), "D-2024-001");
        // The count is already 1 before this search, so the test first waits for the fourth
        // request (one filter search and two date picks came earlier) and only then for the rows;
        // otherwise the count check could pass on the old rows.
        run(() -> PriceScreens.requests(server, "/api/M_ServiceSky_Delivery_Order_Search_Get.php").size() == 4);
        run(() -> count(orders) == 1);
        request = PriceScreens.requests(server, "/api/M_ServiceSky_Delivery_Order_Search_Get.php").get(3);
        for (String sent : new String[]{"delivery_number=D-2024-001", "company_name=巨擘", "model_name=vm-850",
                "serial_number=0001", "delivery_end_date=2024-03-05 00:00:00"})
            assertTrue(request, request.contains(sent));
        // No start date was picked, so the parameter is absent rather than sent empty.
        assertTrue(request, !request.contains("delivery_start_date"));

        // Row 0 is D-2024-001, the only row left.
        PriceScreens.clickRow(orders, 0);
        click(shown(main).getView().findViewById(R.id.btnDeliveryOrderDetailSearch));
        ListView parts = shown(main).getView().findViewById(R.id.lvPriceSearch);
        run(() -> count(parts) == 4);
        // Filled without searching; the next search key sends name and id together.
        parts.<android.widget.EditText>findViewById(R.id.etPartName).setText("油壓");
        search(parts.findViewById(R.id.etPartId), "P-10");
        run(() -> count(parts) == 1);
        search(parts.findViewById(R.id.etPartSpec), "Ø63");
        // The count is already 1, so the wait is on the third request to the detail path (first
        // load, part-id search, this one) before the rows are checked.
        run(() -> PriceScreens.requests(server, "/api/M_ServiceSky_Delivery_Order_Detail_Search_Get.php").size() == 3);
        run(() -> count(parts) == 1);
        // In index 2, that third request, the delivery number goes along with every filter.
        request = PriceScreens.requests(server, "/api/M_ServiceSky_Delivery_Order_Detail_Search_Get.php").get(2);
        for (String sent : new String[]{"delivery_number=D-2024-001", "part_id=P-10", "part_name=油壓", "part_spec=Ø63"})
            assertTrue(request, request.contains(sent));
        assertEquals(Collections.singletonList("P-1003"), rows(parts, (DeliveryOrderDetail d) -> d.getPart_id()));
    }

    @Test
    public void aSessionTheBackEndRefusesLeadsBackToTheLogin() {
        MainActivity main = PriceScreens.serviceMenu(server);
        click(main.findViewById(R.id.btPrice));
        ListView prices = shown(main).getView().findViewById(R.id.lvPriceSearch);
        run(() -> count(prices) == 6);
        server.setSessionRequired(true);                                    // the back end forgets the session
        search(prices.findViewById(R.id.etPartName), "軸承");
        // The refused search makes MainActivity finish; run waits until isFinishing turns true.
        run(main::isFinishing);
        // The next activity started from main, as Robolectric records it, must be the launcher.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        // Sessions are accepted again so the second login and menu can load.
        server.setSessionRequired(false);
        MainActivity second = PriceScreens.serviceMenu(server);
        click(second.findViewById(R.id.btWarranty));
        // Refusal is switched on only once the warranty screen is open, so it hits that screen's
        // search.
        server.setSessionRequired(true);
        // The company field is found through the screen's view, which contains the list's header.
        search(shown(second).getView().findViewById(R.id.etCompany), "巨擘");
        run(second::isFinishing);
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePartsOfADeliveryOrderSayNotFoundAndNetworkError() {
        MainActivity main = PriceScreens.serviceMenu(server);
        // deliveryOrder opens D-2024-002, and shown then returns its screen.
        PriceScreens.deliveryOrder(main, "D-2024-002");
        click(shown(main).getView().findViewById(R.id.btnDeliveryOrderDetailSearch));
        ListView parts = shown(main).getView().findViewById(R.id.lvPriceSearch);
        // This order has two parts.
        run(() -> count(parts) == 2);

        search(parts.findViewById(R.id.etPartName), "主軸");                 // a part of another order
        run(() -> "Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(parts));

        // Reset so the next wait needs a new toast, not the not-found one.
        ShadowToast.reset();
        // With the server stopped, the empty-name search cannot connect.
        server.stop();
        search(parts.findViewById(R.id.etPartName), "");
        run(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(parts));
        // The loading indicator must be hidden again after the failure.
        assertEquals(View.GONE, shown(main).getView().findViewById(R.id.pbLoading).getVisibility());
    }

    /**
     * The items the adapter holds beyond the header views, that is, the rows a search returned.
     */
    private static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Each column: a first click sorts the list down by the column's field, a second click up. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void assertSortsDownThenUp(Fragment screen, ListView list, Map<Integer, Function<T, Comparable>> columns) {
        // For each header: click, read each row's key and compare with the same keys sorted in
        // natural descending order, then click again and expect natural ascending. Example: keys
        // B, A, C must read C, B, A after the first click and A, B, C after the second. The
        // column's resource entry name becomes the failure message. A null key among others throws
        // NullPointerException in the sort.
        for (Map.Entry<Integer, Function<T, Comparable>> column : columns.entrySet()) {
            click(screen.getView().findViewById(column.getKey()));
            List<Comparable> shown = keys(list, column.getValue());
            List<Comparable> expected = new ArrayList<>(shown);
            expected.sort(Collections.reverseOrder());
            assertEquals(screen.getResources().getResourceEntryName(column.getKey()), expected, shown);
            click(screen.getView().findViewById(column.getKey()));
            shown = keys(list, column.getValue());
            // Reversing the descending list gives the ascending one, ties included, since only key
            // values are compared.
            Collections.reverse(expected);
            assertEquals(screen.getResources().getResourceEntryName(column.getKey()), expected, shown);
        }
    }

    /**
     * Works like PriceScreens.rows but keeps raw Comparable keys; an item of the wrong type throws
     * ClassCastException only when the getter runs.
     */
    @SuppressWarnings("rawtypes")
    private static <T> List<Comparable> keys(ListView list, Function<T, Comparable> key) {
        List<Comparable> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            @SuppressWarnings("unchecked") T item = (T) list.getAdapter().getItem(i);
            out.add(key.apply(item));
        }
        return out;
    }
}
