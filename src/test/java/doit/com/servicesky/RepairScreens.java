package doit.com.servicesky;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the Repair*Test files: the repair list opened from the home menu, its rows and waiting. */
final class RepairScreens {
    static final String ENGINEER = "engineer@service.example";

    private RepairScreens() {
    }

    /** Main screen, then service menu -> repair; waits until the list's first answer is shown. */
    static FragmentRepairFormSearch openList(MainActivity main) {
        click(main.findViewById(R.id.btServiceRequest));
        click(main.findViewById(R.id.btRepair));
        FragmentRepairFormSearch list = (FragmentRepairFormSearch)
                main.getSupportFragmentManager().findFragmentByTag(FragmentRepairFormSearch.TAG);
        assertNotNull(list);
        run(() -> listView(list).getCount() > 1 || !size(list).isEmpty() && !size(list).endsWith(" 0"));
        return list;
    }

    static ListView listView(FragmentRepairFormSearch list) {
        return list.getView().findViewById(R.id.lvRepairFormSearch);
    }

    static String size(FragmentRepairFormSearch list) {
        return String.valueOf(((TextView) list.getView().findViewById(R.id.tvListSize)).getText());
    }

    /** The list's rows as drawn (header left out). */
    static List<View> rows(FragmentRepairFormSearch list) {
        settle();
        ListView lv = listView(list);
        List<View> rows = new ArrayList<>();
        for (int i = 1; i < lv.getAdapter().getCount(); i++) rows.add(lv.getAdapter().getView(i, null, lv));
        return rows;
    }

    /** The repair ids of the rows, in list order. */
    static List<String> ids(FragmentRepairFormSearch list) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(list)) ids.add(text(row, R.id.tvRepairId));
        return ids;
    }

    static View row(FragmentRepairFormSearch list, String repairId) {
        for (View row : rows(list)) if (text(row, R.id.tvRepairId).equals(repairId)) return row;
        throw new AssertionError("no row " + repairId);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on, until done holds (at most 15 s of real time). */
    static void run(BooleanSupplier done) {
        CoreScreens.run(done);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
