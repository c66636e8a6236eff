/*
 * Exercises the repair list fragment against the backend test server, reaching it through
 * RepairScreens.openList and reading rows as the adapter draws them. The tests cover the default
 * 30-day range and the request it sends, badge count and colour, and status ticks combined with
 * text search. They also cover a range picked in the two-date dialog, a range cut to 180 days, and
 * pull-to-refresh. The date tests go through DialogTwoDateChooser: chooseDates opens it from the
 * start date field, setDate moves one of its pickers, and dateDialog finds it again by tag after
 * each step.
 */
package doit.com.servicesky;

import static doit.com.servicesky.RepairScreens.ENGINEER;
import static doit.com.servicesky.RepairScreens.click;
import static doit.com.servicesky.RepairScreens.ids;
import static doit.com.servicesky.RepairScreens.openList;
import static doit.com.servicesky.RepairScreens.row;
import static doit.com.servicesky.RepairScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.dialogs.DialogTwoDateChooser;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repair list (service menu -> repair): the default day range from the stand-in, badges, filters, refresh. */
@RunWith(RobolectricTestRunner.class)
public class RepairListTest extends BackendTestBase {
    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, ENGINEER);
    }

    @Test
    public void listLoadsTheDefaultDaysWithBadges() {
        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        // Sorted by repair id, descending; 10005 is not in this range and only shows up once the
        // range is moved back about 45 days.
        assertEquals(Arrays.asList("10004", "10003", "10002", "10001"), ids(list));
        View r1 = row(list, "10001");
        assertEquals("巨擘精機股份有限公司", text(r1, R.id.tvCompany));
        assertEquals("3", text(r1, R.id.tvNotificationNum));
        assertEquals(R.drawable.circle_red, shadowOf(r1.findViewById(R.id.tvNotificationNum).getBackground()).getCreatedFromResId());
        // A row with no messages hides its badge as INVISIBLE rather than GONE, so the row keeps
        // its layout.
        assertEquals(View.INVISIBLE, row(list, "10003").findViewById(R.id.tvNotificationNum).getVisibility());
        LocalDate today = LocalDate.now();
        assertEquals(today.minusDays(30).toString(), text(list.getView(), R.id.tvStartDateChooser));
        // Checks the query string the server actually received, not just the label, so the default
        // range must reach the search endpoint as both dates.
        assertTrue(server.requests().stream().anyMatch(q -> q.contains("SF_RepairSky_Search_Get.php")
                && q.contains("request_start_date=" + today.minusDays(30)) && q.contains("request_end_date=" + today)));
    }

    @Test
    public void statusAndTextSearchFilterTheList() {
        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        Spinner statuses = list.getView().findViewById(R.id.csStatusFilter).findViewById(R.id.spinner);
        // The drop-down view is built straight from the adapter and its checkbox clicked; the
        // filter is asserted with no wait, so it is applied to rows already loaded.
        statuses.getAdapter().getDropDownView(1, null, statuses).findViewById(R.id.cb_status).performClick();   // In progress
        assertEquals(Arrays.asList("10004", "10001"), ids(list));
        statuses.getAdapter().getDropDownView(2, null, statuses).findViewById(R.id.cb_status).performClick();   // + Closed
        assertEquals(Arrays.asList("10004", "10003", "10001"), ids(list));

        EditText search = list.getView().findViewById(R.id.etLocalSearch);
        search.setText("vm850-21");                                    // serial number, any case
        // Typing alone does not filter; the IME search action applies the text, here matched
        // against the serial number in another case.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("10004"), ids(list));
        // New text replaces the previous search, and the status ticks still apply; the size label
        // ends with the count of rows shown, 2.
        search.setText("李小華");                                       // assigned engineer
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("10004", "10003"), ids(list));
        assertTrue(text(list.getView(), R.id.tvListSize).endsWith(" 2"));
    }

    @Test
    public void aChosenDateRangeIsFetched() {
        MainActivity main = BackendTestSupport.startMain();
        FragmentRepairFormSearch list = openList(main);
        DatePicker start = chooseDates(main, list);
        // Start 46 days back, end 44 days back; the end picker is fetched from the dialog again
        // because setDate only touches the picker passed in.
        setDate(start, LocalDate.now().minusDays(46));
        setDate(dateDialog(main).getView().findViewById(R.id.dpEndDate), LocalDate.now().minusDays(44));
        click(dateDialog(main).getView().findViewById(R.id.btnOK));
        // A new range means a new fetch, so the test waits rather than asserting at once.
        RepairScreens.run(() -> ids(list).equals(Arrays.asList("10005")));
    }

    @Test
    public void aRangeBeyondTheMaximumSpanIsCutToIt() {
        MainActivity main = BackendTestSupport.startMain();
        FragmentRepairFormSearch list = openList(main);
        // Only the start is moved, to 230 days back; the end keeps its value, so the span passes
        // 180 days and the end is cut to start + 180, that is 50 days before today.
        setDate(chooseDates(main, list), LocalDate.now().minusDays(230));   // max span 180 days
        click(dateDialog(main).getView().findViewById(R.id.btnOK));
        LocalDate from = LocalDate.now().minusDays(230);
        assertEquals(from.toString(), text(list.getView(), R.id.tvStartDateChooser));
        assertEquals(from.plusDays(180).toString(), text(list.getView(), R.id.tvEndDateChooser));
        RepairScreens.run(() -> server.requests().stream().anyMatch(q -> q.contains("request_start_date=" + from)
                && q.contains("request_end_date=" + from.plusDays(180))));
    }

    @Test
    public void pullToRefreshShowsTheServersChanges() throws Exception {
        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        // Edits the company name in the server's own table, so only a new fetch can bring it to
        // the row.
        JsonObject form = BackendServer.find(server.table("repair_forms"), "repair_id", "10004");
        form.addProperty("company_name", "東昇塑膠有限公司");
        SwipeRefreshLayout refresh = list.getView().findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout keeps the fragment's listener in the private field mListener;
        // reflection reads it and calls onRefresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();   // the pull
        RepairScreens.run(() -> text(row(list, "10004"), R.id.tvCompany).equals("東昇塑膠有限公司"));
    }

    /** Taps the start date: the two-date dialog opens; answers its start picker. */
    private static DatePicker chooseDates(MainActivity main, FragmentRepairFormSearch list) {
        // The tap opens the dialog; one second of looper time lets it show before its picker is
        // read.
        click(list.getView().findViewById(R.id.tvStartDateChooser));
        RepairScreens.settle();
        return dateDialog(main).getView().findViewById(R.id.dpStartDate);
    }

    private static void setDate(DatePicker picker, LocalDate date) {
        // DatePicker months count from 0, so March (getMonthValue 3) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static DialogTwoDateChooser dateDialog(MainActivity main) {
        return (DialogTwoDateChooser) main.getSupportFragmentManager().findFragmentByTag("DialogTwoDateChooser");
    }
}
