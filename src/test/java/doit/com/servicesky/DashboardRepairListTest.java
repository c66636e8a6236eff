/*
 * Opens the repair list dialog from dashboard charts and checks its rows against the server's
 * forms filtered the same way. The first test taps a judgement bar, checks the list and its first
 * row, and opens that form, then steps back through the list to the dashboard. The second flips
 * the progress chart's switch through all three kinds and opens each kind's list, then the total's
 * list. The helpers work in order: list waits for the dialog to load and checks its title, and
 * rows maps each shown row back to a repair id. ids puts the expected forms newest first, as the
 * list orders them.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonObject;

import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repair list behind a chart value: the forms of a judgement bar, of the progress circles by the switch; a row opens the form. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRepairListTest extends BackendTestBase {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        main = BackendTestSupport.startMain();
    }

    @Test
    public void aBarOpensTheListOfItsFormsAndARowOpensTheForm() {
        open(main);
        LocalDate[] range = range(text(main, CHARTS[1], R.id.tv_date));
        BarChart judges = view(main, CHARTS[1], R.id.chart);
        // Waits until the chart has more than one bar, since the second bar is tapped next.
        run(() -> judges.getData() != null && ((BarData) judges.getData()).getEntryCount() > 1);
        settle();

        DashboardScreens.tapBar(judges, 1);                                               // the second judgement: 本公司 (id 2)
        // The list's title is the name of the tapped category.
        View list = list("本公司");
        // The list should hold the forms judged 2 in the range, newest first.
        List<String> expected = ids(forms(server, range[0], range[1], f -> field(f, "judge_id").equals("2")));
        assertEquals(expected, rows(list));
        assertTrue(expected.size() > 1);
        // The list writes the range with " ~ ", unlike the chart's date text.
        assertEquals(range[0] + " ~ " + range[1], DashboardScreens.text(list, R.id.tv_date));
        RecyclerView rv = list.findViewById(R.id.rv);
        // Position 0 holds the newest form.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        JsonObject form = server.rows("repair_forms").stream().filter(f -> field(f, "repair_id").equals(expected.get(0))).findFirst().get();
        assertEquals(field(form, "company_name"), DashboardScreens.text(first, R.id.tvCompany));
        assertEquals(field(form, "serial_number"), DashboardScreens.text(first, R.id.tvProductSerial));
        // The row shows only the date part of request_date.
        assertEquals(field(form, "request_date").substring(0, 10), DashboardScreens.text(first, R.id.tvRepairDate));

        // a row opens its form over the dashboard and the list
        first.performClick();
        // The form counts as open once its fragment is resumed, not just added.
        run(() -> main.getSupportFragmentManager().findFragmentByTag("RepairFormFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("RepairFormFragment").isResumed());
        // The dashboard and the list are hidden, not removed, so back can show them again.
        assertTrue(DashboardScreens.dashboard(main).isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").isHidden());
        Realm realm = Realm.getDefaultInstance();
        // Opening the form stores it in Realm under its repair id.
        assertNotNull(realm.where(RepairFormV1.class).equalTo("repair_id", expected.get(0)).findFirst());
        realm.close();
        assertTrue(server.requests().contains("GET /api/SF_ServiceSky_RepairSky_Get.php?repair_id=" + expected.get(0) + "&lang_code=zh-tw"));

        // back: the list again, then the dashboard
        main.onBackPressed();
        settle();
        // The first back pops the form, and the list is shown again.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").isHidden());
        main.onBackPressed();
        settle();
        // The second back removes the list and shows the dashboard.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("RepairListDialog"));
        assertFalse(DashboardScreens.dashboard(main).isHidden());
    }

    @Test
    public void theSwitchPicksUndoneWarrantyOrDelayForTheSecondCircleAndItsList() {
        open(main);
        LocalDate[] range = range(text(main, CHARTS[0], R.id.tv_date));
        // The arrays are aligned by index: k picks the switch, its circle label, its list title
        // and its filter.
        String[] switches = {"switch_1", "switch_2", "switch_3"};
        int[] ids = {R.id.switch_1, R.id.switch_2, R.id.switch_3};
        String[] labels = {"未完成", "保固", "延遲"};
        String[] titles = {"報修案件-未完成", "報修案件-保固", "報修案件-延遲"};
        List<Predicate<JsonObject>> kinds = new ArrayList<>();
        kinds.add(DashboardScreens::undone);
        kinds.add(DashboardScreens::warranty);
        // delayed is a helper of this class, not of DashboardScreens.
        kinds.add(f -> delayed(f));
        // Waits for the total before switching, so the later counts belong to a loaded chart.
        run(() -> text(main, CHARTS[0], R.id.tv_p_11).equals(String.valueOf(forms(server, range[0], range[1], f -> true).size())));
        // Starts at 1 because undone (index 0) is the default. That way each click changes the
        // kind, and the last one returns to the default.
        for (int k : new int[]{1, 2, 0}) {
            view(main, CHARTS[0], ids[k]).performClick();
            List<String> expected = ids(forms(server, range[0], range[1], kinds.get(k)));
            String label = labels[k];
            run(() -> text(main, CHARTS[0], R.id.tv_p_22).equals(label)
                    && text(main, CHARTS[0], R.id.tv_p_21).equals(String.valueOf(expected.size())));
            assertTrue(((android.widget.CompoundButton) view(main, CHARTS[0], ids[k])).isChecked());
            // Checking one switch leaves the next one unchecked.
            assertFalse(((android.widget.CompoundButton) view(main, CHARTS[0], ids[(k + 1) % 3])).isChecked());

            // Tapping the second circle's count opens the list of the chosen kind.
            view(main, CHARTS[0], R.id.tv_p_21).performClick();
            // The switch name is the failure message, so a mismatch shows which kind failed.
            assertEquals(switches[k], expected, rows(list(titles[k])));
            main.onBackPressed();
            settle();
        }
        // Requires at least one delayed form, so the delay kind was checked against real data.
        assertTrue(forms(server, range[0], range[1], kinds.get(2)).size() > 0);

        // the circle of the total lists every form of the range
        view(main, CHARTS[0], R.id.pb_1).performClick();
        // The total's list holds every form of the range.
        assertEquals(ids(forms(server, range[0], range[1], f -> true)), rows(list("報修案件")));
    }

    /** The list dialog once loaded (its title checked) and its rows laid out. */
    private View list(String title) {
        // Ready when the dialog has a view, its progress bar is not visible, and it shows either
        // its message or at least one row.
        run(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("RepairListDialog");
            return f != null && f.getView() != null && f.getView().findViewById(R.id.pb).getVisibility() != View.VISIBLE
                    && (f.getView().findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE
                    || ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        });
        settle();
        View list = main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView();
        assertEquals(title, DashboardScreens.text(list, R.id.tv_title));
        return list;
    }

    /** The repair ids the list's rows show, by the stand-in's forms (company + serial number + date of each row). */
    private List<String> rows(View list) {
        RecyclerView rv = list.findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and settled so that its holder is bound;
            // findViewHolderForAdapterPosition returns null for rows not laid out.
            rv.scrollToPosition(i);
            settle();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // The row shows no repair id, so it is recovered from the serial number and the
            // request date's prefix.
            String serial = DashboardScreens.text(row, R.id.tvProductSerial), date = DashboardScreens.text(row, R.id.tvRepairDate);
            // The first match wins, and "?" marks a row that matches no form; two forms with one
            // serial on the same day would map to one id.
            out.add(server.rows("repair_forms").stream().filter(f -> field(f, "serial_number").equals(serial)
                    && field(f, "request_date").startsWith(date)).map(f -> field(f, "repair_id")).findFirst().orElse("?"));
        }
        return out;
    }

    /** Repair ids, newest request first (the list's order). */
    private static List<String> ids(List<JsonObject> forms) {
        // Sorts the given list in place. Comparing request_date as text gives time order for
        // fixed-width dates, and reversing puts the newest first.
        forms.sort(Comparator.comparing((JsonObject f) -> field(f, "request_date")).reversed());
        List<String> out = new ArrayList<>();
        for (JsonObject f : forms) out.add(field(f, "repair_id"));
        return out;
    }

    /** Not finished by the end of its scheduled repair day. */
    private static boolean delayed(JsonObject f) {
        // A form with no repair date is never delayed.
        if (field(f, "repair_date").isEmpty()) return false;
        // The end is the leave date if there is one. Otherwise it is today for an undone form, and
        // the repair date itself for a finished one, which therefore cannot count as late.
        String end = !field(f, "leave_time").isEmpty() ? field(f, "leave_time").substring(0, 10)
                : DashboardScreens.undone(f) ? LocalDate.now().toString() : field(f, "repair_date").substring(0, 10);
        // ISO date strings compare in date order: leaving the day after the repair date is
        // delayed, leaving on the same day is not.
        return end.compareTo(field(f, "repair_date").substring(0, 10)) > 0;
    }
}
