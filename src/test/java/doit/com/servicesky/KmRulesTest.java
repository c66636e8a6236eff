/*
 * Three scenarios around the KM screens against the backend: what the steps screen posts to the
 * two view-log tables on leaving, how edits to the server's tables show at the next entry into KM,
 * and how a shipment with a null date is listed and filtered in a machine's traceability list. The
 * tests edit server tables directly through BackendServer, drive the UI with KmScreens helpers and
 * wait with BackendTestSupport.await where work finishes later. leaveSteps ties the two log tables
 * together by waiting until both hold the same given count of rows.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.custom_views.UsefulButton;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the KM jobs rest on: the helpful answer in the view log, the server's lists followed, shipments without a date. */
@RunWith(RobolectricTestRunner.class)
public class KmRulesTest extends BackendTestBase {
    /** "Not helpful" is posted as is_help 0; a visit that leaves the switch alone posts no is_help; both are views. */
    @Test
    public void helpfulAnswerIsPostedOnlyWhenGiven() {
        MainActivity main = KmScreens.drill(KmScreens.openFirstMachine(server), "主軸", "主軸異音", "主軸軸承潤滑");
        // A swipe of +100 pixels moves the switch to "not helpful"; KmStepsTest uses -100 for
        // "helpful".
        KmStepsTest.swipe(KmScreens.current(main).getView().findViewById(R.id.btUseful), 100);
        assertEquals(UsefulButton.STATE_NOT_USEFUL, ((UsefulButton) KmScreens.current(main).getView().findViewById(R.id.btUseful)).getState());
        // After the first visit each log table holds one row.
        leaveSteps(main, 1);
        // Back on the solution list, the same solution is opened again and its switch left alone.
        KmScreens.clickItem(KmScreens.current(main).getView().findViewById(R.id.lvSearchDesc), "主軸軸承潤滑");
        leaveSteps(main, 2);

        List<JsonObject> logs = server.rows("km_solution_view_logs");
        // The asserts take row 0 as the first visit and row 1 as the second.
        assertEquals("0", logs.get(0).get("is_help").getAsString());
        // get gives JsonNull only when the key is present with a null value; a missing key would
        // give Java null and fail here.
        assertEquals(JsonNull.INSTANCE, logs.get(1).get("is_help"));
        assertEquals("1", logs.get(1).get("is_viewed").getAsString());
        assertEquals(2, server.rows("km_system_view_logs").size());
    }

    /** The machines follow the server's KM list at the next visit; a solution taken out of its category goes too. */
    @Test
    public void nextVisitFollowsTheServersLists() {
        MainActivity main = KmScreens.openKm(server);
        // Four KM products on the first load.
        assertEquals(4, pages(main));
        // The edits are made straight in the server's tables after the first load, so only a
        // reload can show them.
        BackendServer.find(server.table("km_products"), "id", "2").addProperty("km", false);
        BackendServer.find(server.table("km_solution_categories"), "id", "11").getAsJsonArray("solution_ids").remove(0);

        // Back to the home menu; enterKm then waits for all seven KM loads again.
        main.onBackPressed();
        KmScreens.idle();
        KmScreens.enterKm(main);
        assertEquals(3, pages(main));
        View solution = KmScreens.current(KmScreens.drill(KmScreens.clickFirstMachine(main), "主軸", "主軸異音")).getView();
        // 主軸軸承潤滑, which this category listed before, is gone; only the sub-category remains.
        assertEquals(Arrays.asList("高速運轉時"), KmScreens.items(solution.findViewById(R.id.lvSearchDesc)));
    }

    /** A shipment the server sends without a date is listed (blank date), and the date filters keep it. */
    @Test
    public void shipmentWithoutADateIsListed() {
        JsonObject undated = new JsonObject();
        undated.addProperty("order_number", "SO-2405-0001");
        undated.addProperty("customer_name", "南光金屬工業");
        // shipments_date is sent as JSON null rather than left out.
        undated.add("shipments_date", JsonNull.INSTANCE);
        server.table("km_shipments").add(undated);
        MainActivity main = KmScreens.openFirstMachine(server);
        // The specs icon opens the machine details, whose loads are awaited before the
        // traceability button is used.
        KmScreens.current(main).getView().findViewById(R.id.ivMachineSpecs).performClick();
        KmScreens.idle();
        Fragment details = KmScreens.current(main);
        KmDetailsTest.awaitLoads();
        details.getView().findViewById(R.id.btTraceability).performClick();
        KmScreens.idle();
        View trace = details.getChildFragmentManager().findFragmentById(R.id.detailsContainer).getView();
        ListView shipments = trace.findViewById(R.id.lvProductTraceability);
        // Five shipments: the server's four and the undated one added above.
        BackendTestSupport.await(() -> KmScreens.items(shipments).size() == 5);
        // Position 4 past the headers is the undated shipment, listed last; getView builds its row
        // without a recycled view.
        View row = shipments.getAdapter().getView(shipments.getHeaderViewsCount() + 4, null, shipments);
        assertEquals("SO-2405-0001", KmScreens.text(row, R.id.tvOrderNum));
        assertEquals("", KmScreens.text(row, R.id.tvShippingDate));
        // A begin date 30 days back drops the older shipments but keeps the undated one, still
        // last.
        KmDetailsTest.pickDate(trace.findViewById(R.id.tcBeginDate), LocalDate.now().minusDays(30));
        assertEquals(Arrays.asList("SO-2403-0215", "SO-2404-0033", "SO-2405-0001"), KmScreens.items(shipments));

        KmScreens.clickItem(shipments, "SO-2405-0001");                                   // its parts dialog opens
        // The dialog is found by its class name used as tag, in the traceability fragment's child
        // manager.
        DialogFragment dialog = (DialogFragment) details.getChildFragmentManager().findFragmentById(R.id.detailsContainer)
                .getChildFragmentManager().findFragmentByTag("doit.com.servicesky.machinekm_details.childfragments.DialogTraceabilityDetail");
        assertEquals("SO-2405-0001", KmScreens.text(dialog.getDialog().findViewById(R.id.tvOrderNum), R.id.tvOrderNum));
        assertEquals("", KmScreens.text(dialog.getDialog().findViewById(R.id.tvDate), R.id.tvDate));
        // This shipment has no part rows.
        assertEquals(Arrays.asList(), KmScreens.items(dialog.getDialog().findViewById(R.id.lvSpecDetails)));
    }

    private static int pages(MainActivity main) {
        return ((ViewPager) KmScreens.current(main).getView().findViewById(R.id.pagerMachines)).getAdapter().getCount();
    }

    /** Back from the steps, then waits for the view logs posted by the steps screen. */
    private void leaveSteps(MainActivity main, int logs) {
        KmScreens.current(main).getView().findViewById(R.id.btBack).performClick();
        KmScreens.idle();
        // Each visit adds one row to both tables, so logs is 1 after the first visit and 2 after
        // the second.
        BackendTestSupport.await(() -> server.rows("km_solution_view_logs").size() == logs && server.rows("km_system_view_logs").size() == logs);
    }
}
