/*
 * Checks the dashboard's five charts against values the test works out itself from the server's
 * repair forms and accounts. The DashboardScreens helpers open the dashboard, read a chart's date
 * text, filter forms by range and condition, and read views. setUp stores a login and starts
 * MainActivity. Each test builds its expected numbers from server rows, waits with run until the
 * chart shows them, and reads the chart's own data back through bars, lines and labels from the
 * MPAndroidChart data sets. The three tests cover the default range, ranges changed through the
 * two pickers and kept for the next opening, and a range with no forms that was saved in
 * preferences beforehand.
 */
package doit.com.servicesky;

import static doit.com.servicesky.DashboardScreens.CHARTS;
import static doit.com.servicesky.DashboardScreens.field;
import static doit.com.servicesky.DashboardScreens.forms;
import static doit.com.servicesky.DashboardScreens.hours;
import static doit.com.servicesky.DashboardScreens.open;
import static doit.com.servicesky.DashboardScreens.range;
import static doit.com.servicesky.DashboardScreens.run;
import static doit.com.servicesky.DashboardScreens.settle;
import static doit.com.servicesky.DashboardScreens.text;
import static doit.com.servicesky.DashboardScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;


import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's five charts: filled for the saved range, a new range picked and kept, an empty range. */
@RunWith(RobolectricTestRunner.class)
public class DashboardChartsTest extends BackendTestBase {
    /**
     * Indexed by judge_id: ids 1 to 3 name the categories, and index 0 is blank so that each id is
     * its own position.
     */
    private static final String[] JUDGES = {"", "客戶", "本公司", "供應商"};
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        // Each test starts from a stored login and a freshly started MainActivity; the dashboard
        // is opened by the test itself.
        main = BackendTestSupport.startMain();
    }

    @Test
    public void dashboardOpensWithItsFiveChartsFilledForTheSavedRange() {
        open(main);
        // range splits the chart's date text into its first and last day.
        LocalDate[] range = range(text(main, CHARTS[0], R.id.tv_date));
        assertEquals(LocalDate.now().minusDays(90), range[0]);          // nothing saved yet: the last 90 days
        assertEquals(LocalDate.now(), range[1]);
        // Every form in the range is kept; the total circle must show their count.
        List<JsonObject> forms = forms(server, range[0], range[1], f -> true);

        // case counts: the total, and by the switch's default the forms not closed
        String total = String.valueOf(forms.size());
        // With the switch at its default, the second circle counts the forms that
        // DashboardScreens::undone accepts.
        String undone = String.valueOf(forms(server, range[0], range[1], DashboardScreens::undone).size());
        run(() -> text(main, CHARTS[0], R.id.tv_p_11).equals(total) && text(main, CHARTS[0], R.id.tv_p_21).equals(undone));
        assertEquals("未完成", text(main, CHARTS[0], R.id.tv_p_22));
        // Requires some forms to be undone and some not, so a circle that wrongly showed zero or
        // the total would fail.
        assertTrue(Integer.parseInt(undone) > 0 && Integer.parseInt(undone) < forms.size());

        // judgements per category, in category order, named in the user's language
        Map<Integer, Float> judges = new TreeMap<>();
        // Forms without a judge_id are skipped. The TreeMap keeps ids ascending, the bars' order:
        // forms judged 2, 1, 2 give {1:1, 2:2} and bars [1, 2].
        for (JsonObject f : forms) if (!field(f, "judge_id").isEmpty()) judges.merge(Integer.parseInt(field(f, "judge_id")), 1f, Float::sum);
        BarChart judgeChart = view(main, CHARTS[1], R.id.chart);
        // Compares the Y values of the chart's first data set with the counts in id order.
        run(() -> bars(judgeChart).equals(new ArrayList<>(judges.values())));
        int i = 0;
        // i advances once per judge id, so the x-axis label at position i must name the i-th judge
        // id present.
        for (int judge : judges.keySet()) assertEquals(JUDGES[judge], judgeChart.getXAxis().getFormattedLabel(i++));
        assertTrue(judges.size() >= 3);

        // average hours request -> assigned -> arrival -> finished
        String[] steps = {average(forms, "request_date", "repair_date"), average(forms, "repair_date", "arrival_time"),
                average(forms, "arrival_time", "leave_time")};
        // The three step texts must match the averages from request to repair date, repair date to
        // arrival, and arrival to leave, in that order.
        run(() -> Arrays.asList(steps).equals(Arrays.asList(text(main, CHARTS[2], R.id.tv_11),
                text(main, CHARTS[2], R.id.tv_21), text(main, CHARTS[2], R.id.tv_31))));

        // malfunction rank: the models by count, most first (top of the chart = last entry)
        Map<String, Integer> models = new LinkedHashMap<>();
        // Counts forms per model name; the LinkedHashMap keeps first-seen order, which the stable
        // sort below keeps for ties.
        for (JsonObject f : forms) models.merge(field(f, "model_name"), 1, Integer::sum);
        List<String> rank = new ArrayList<>(models.keySet());
        // List.sort is stable, and the reversed comparator puts the highest count first.
        rank.sort(Comparator.comparing(models::get).reversed());
        BarChart modelChart = view(main, CHARTS[3], R.id.chart);
        run(() -> bars(modelChart).size() == rank.size());
        for (int m = 0; m < rank.size(); m++) {
            // The m-th name slot (tv_1 to tv_3) shows the m-th ranked model; the inline array has
            // three slots, so more than three models would throw.
            assertEquals(rank.get(m), text(main, CHARTS[3], new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3}[m]));
            // Bars run bottom-up, so the top-ranked model is the last entry: with three models, m
            // = 0 is checked against entry 2.
            assertEquals((float) models.get(rank.get(m)), bars(modelChart).get(rank.size() - 1 - m), 0f);
        }
        // With this data the fourth name slot stays hidden.
        assertEquals(View.INVISIBLE, view(main, CHARTS[3], R.id.tv_4).getVisibility());

        // per engineer, the forms of each of four months up to this one
        LocalDate[] months = range(text(main, CHARTS[4], R.id.tv_date));
        // With no saved range, the engineer chart covers four months ending with the current one.
        assertEquals(YearMonth.now().minusMonths(3), YearMonth.from(months[0]));
        assertEquals(YearMonth.now(), YearMonth.from(months[1]));
        LineChart engineers = view(main, CHARTS[4], R.id.chart);
        // Expected series keyed by engineer name, the engineer with the most forms first.
        Map<String, List<Float>> expected = perEngineer(YearMonth.from(months[0]));
        run(() -> lines(engineers).equals(expected));
        // Map.equals ignores order, so the entry lists are compared as well to check that the data
        // sets come in the expected order.
        assertEquals(new ArrayList<>(expected.entrySet()), new ArrayList<>(lines(engineers).entrySet()));   // in this order
        // tv_1 names the first data set, i.e. the engineer with the most forms.
        assertEquals(labels(engineers).get(0), text(main, CHARTS[4], R.id.tv_1));
        // At least two engineers, so the order check above compares something.
        assertTrue(expected.size() >= 2);
    }

    @Test
    public void aNewRangeReloadsTheChartAndIsKeptForTheNextOpening() {
        open(main);
        // Lets the loads started by opening finish before the picker is used.
        settle();
        // judgements: the dates picker, 120 to 60 days back
        LocalDate from = LocalDate.now().minusDays(120), to = LocalDate.now().minusDays(60);
        // Tapping the judgement chart's date text opens the dates picker.
        view(main, CHARTS[1], R.id.tv_date).performClick();
        DialogFragment picker = pick("DatesPickerDialog", from, to);
        // Confirming the picker reloads the judgement chart for the new range.
        picker.getView().findViewById(R.id.tv_ok).performClick();
        Map<Integer, Float> judges = new TreeMap<>();
        for (JsonObject f : forms(server, from, to, f -> !field(f, "judge_id").isEmpty()))
            judges.merge(Integer.parseInt(field(f, "judge_id")), 1f, Float::sum);
        BarChart judgeChart = view(main, CHARTS[1], R.id.chart);
        run(() -> bars(judgeChart).equals(new ArrayList<>(judges.values())));
        // The date text joins the two ISO dates with an ideographic space (U+3000) padded by plain
        // spaces.
        assertEquals(from + " \u3000 " + to, text(main, CHARTS[1], R.id.tv_date));
        // The reload request must carry the picked dates exactly in this form, as a recorded
        // request string.
        assertTrue(server.requests().contains("GET /api/M_ServiceSky_DashBoard_Get.php?action_type=5&start_time=" + from + "&end_time=" + to));

        // engineers: the months picker keeps four months; the start moved back two months moves the end with it
        YearMonth start = YearMonth.now().minusMonths(5);
        view(main, CHARTS[4], R.id.tv_date).performClick();
        // Only the start is turned; passing null leaves the end to the picker, which keeps the
        // window at four months.
        picker = pick("MonthsPickerDialog", start.atDay(1), null);
        picker.getView().findViewById(R.id.tv_ok).performClick();
        LineChart engineers = view(main, CHARTS[4], R.id.chart);
        // Rebuilt for the new start, covering start to three months later.
        Map<String, List<Float>> expected = perEngineer(start);
        run(() -> lines(engineers).equals(expected));
        // YearMonth prints as year-month, so the text shows the start and the month three after
        // it.
        assertEquals(start + " \u3000 " + start.plusMonths(3), text(main, CHARTS[4], R.id.tv_date));

        // the next opening shows both ranges again
        main.onBackPressed();
        settle();
        open(main);
        assertEquals(from + " \u3000 " + to, text(main, CHARTS[1], R.id.tv_date));
        assertEquals(start + " \u3000 " + start.plusMonths(3), text(main, CHARTS[4], R.id.tv_date));
        BarChart reopened = view(main, CHARTS[1], R.id.chart);
        // The reopened judgement chart loads the saved range again and shows the same counts.
        run(() -> bars(reopened).equals(new ArrayList<>(judges.values())));
    }

    @Test
    public void anEmptyRangeShowsEmptyChartsAndAnEmptyList() {
        // a range with no forms, saved by an earlier opening of each chart
        for (String prefs : new String[]{"PROGRESS_CHART_PREFERENCES", "VERTICAL_BAR_CHART_PREFERENCES", "STEP_CHART_PREFERENCES",
                "HORIZONTAL_BAR_CHART_PREFERENCES", "LINE_CHART_PREFERENCES"}) {
            // Every chart's preferences file gets the same range before the dashboard first opens.
            SharedPreferences.Editor e = main.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
            // The months are zero-based like Calendar's: 0 and 3 with days 1 and 30 give the range
            // shown later as 2015-01-01 ~ 2015-04-30.
            e.putInt("SELECT_YEAR_1", 2015).putInt("SELECT_MONTH_1", 0).putInt("SELECT_DATE_OF_MONTH_1", 1);
            // commit writes synchronously, so the values are stored before open reads them.
            e.putInt("SELECT_YEAR_2", 2015).putInt("SELECT_MONTH_2", 3).putInt("SELECT_DATE_OF_MONTH_2", 30).commit();
        }
        open(main);
        // Each of the five charts sends one request whose path contains DashBoard.
        run(() -> server.requests().stream().filter(q -> q.contains("DashBoard")).count() == 5);
        // the answers reach the screen some time after the requests reach the stand-in: wait until the charts show them
        run(() -> "0".equals(text(main, CHARTS[0], R.id.tv_p_11)) && "0".equals(text(main, CHARTS[2], R.id.tv_11))
                && view(main, CHARTS[3], R.id.tv_1).getVisibility() == View.INVISIBLE
                && view(main, CHARTS[4], R.id.tv_1).getVisibility() == View.INVISIBLE);
        settle();
        settle();
        assertEquals("0", text(main, CHARTS[0], R.id.tv_p_11));
        assertEquals("0", text(main, CHARTS[0], R.id.tv_p_21));
        // bars returns an empty list when the chart has no data or no data set, so an empty answer
        // compares equal to an empty list.
        assertEquals(Arrays.asList(), bars(view(main, CHARTS[1], R.id.chart)));
        assertEquals("0", text(main, CHARTS[2], R.id.tv_11));
        assertEquals(Arrays.asList(), bars(view(main, CHARTS[3], R.id.chart)));
        assertEquals(View.INVISIBLE, view(main, CHARTS[3], R.id.tv_1).getVisibility());
        // labels likewise returns an empty list when the line chart has no data.
        assertEquals(Arrays.asList(), labels(view(main, CHARTS[4], R.id.chart)));
        assertEquals(View.INVISIBLE, view(main, CHARTS[4], R.id.tv_1).getVisibility());

        // the list behind the total: its message, no rows, nothing to share
        view(main, CHARTS[0], R.id.pb_1).performClick();
        // The list is ready once the dialog exists, has a view and shows its message.
        run(() -> main.getSupportFragmentManager().findFragmentByTag("RepairListDialog") != null
                && main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView() != null
                && main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView().findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE);
        View list = main.getSupportFragmentManager().findFragmentByTag("RepairListDialog").getView();
        assertEquals("2015-01-01 ~ 2015-04-30", DashboardScreens.text(list, R.id.tv_date));
        assertEquals("查無報修案件", DashboardScreens.text(list, R.id.tv_msg));
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Sharing a list with no rows opens no message dialog.
        list.findViewById(R.id.ibtn_share).performClick();
        settle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment"));
    }

    /** Turns the shown picker's two dates (end null: the picker moves it) and returns the picker. */
    private DialogFragment pick(String tag, LocalDate from, LocalDate to) {
        // Waits until the picker is attached and its view is created before any DatePicker is
        // touched.
        run(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        ((DatePicker) picker.getView().findViewById(R.id.dp_1)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // A null end leaves dp_2 as the picker sets it.
        if (to != null)
            ((DatePicker) picker.getView().findViewById(R.id.dp_2)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        settle();
        return picker;
    }

    /** Per engineer (most forms first) the forms requested in each of four months from start. */
    private Map<String, List<Float>> perEngineer(YearMonth start) {
        // Counts per user id in a TreeMap, one float slot for each of the four months.
        Map<String, float[]> counts = new TreeMap<>();
        // From the first day of start to the last day of the month three after it.
        for (JsonObject f : forms(server, start.atDay(1), start.plusMonths(3).atEndOfMonth(), x -> true)) {
            // Month slot 0 to 3 from the first ten characters of request_date: a request two
            // months after start lands in slot 2.
            int month = (int) start.until(YearMonth.from(LocalDate.parse(field(f, "request_date").substring(0, 10))), java.time.temporal.ChronoUnit.MONTHS);
            // fix_user_id may list several ids separated by commas, and the form counts once for
            // each. An empty field splits to a single empty id, which is skipped.
            for (String id : field(f, "fix_user_id").split(","))
                if (!id.isEmpty()) counts.computeIfAbsent(id, k -> new float[4])[month]++;
        }
        List<String> ids = new ArrayList<>(counts.keySet());
        // Sorted by negative total, so the highest total comes first; the stable sort keeps
        // ascending id order for ties.
        ids.sort(Comparator.comparing((String id) -> -sum(counts.get(id))));
        Map<String, List<Float>> out = new LinkedHashMap<>();
        for (String id : ids) {
            List<Float> values = new ArrayList<>();
            for (float c : counts.get(id)) values.add(c);
            // Keyed by the name of the account whose user_id matches, or "" when no account
            // matches.
            out.put(server.rows("accounts").stream().filter(a -> field(a, "user_id").equals(id)).findFirst().map(a -> field(a, "name")).orElse(""), values);
        }
        return out;
    }

    private static float sum(float[] values) {
        float s = 0;
        for (float v : values) s += v;
        return s;
    }

    /** The average hours between two times of the forms that have both, as the step chart shows it. */
    private static String average(List<JsonObject> forms, String from, String to) {
        double total = 0;
        int n = 0;
        for (JsonObject f : forms) {
            // hours gives null for a form that lacks either time, and such forms are left out of
            // the mean.
            Double h = hours(f, from, to);
            if (h != null) {
                total += h;
                n++;
            }
        }
        // With no form holding both times the text is "0". Otherwise the mean is first formatted
        // with one decimal (Locale.US for a dot), then DecimalFormat("#") rounds half-even: a mean
        // of 2.46 becomes "2.5" and then "2".
        return n == 0 ? "0" : new DecimalFormat("#").format(Double.parseDouble(String.format(Locale.US, "%.1f", total / n)));
    }

    private static List<Float> bars(BarChart chart) {
        ChartData<?> data = (ChartData<?>) chart.getData();
        return data == null || data.getDataSetCount() == 0 ? new ArrayList<>() : ys(data.getDataSetByIndex(0));
    }

    private static List<Float> ys(IDataSet<? extends Entry> set) {
        List<Float> out = new ArrayList<>();
        // Y values in entry order, which is the bars' order from bottom to top.
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getY());
        return out;
    }

    private static Map<String, List<Float>> lines(LineChart chart) {
        Map<String, List<Float>> out = new LinkedHashMap<>();
        if (chart.getData() == null) return out;
        // Keyed by data set label; the LinkedHashMap keeps the data sets' order for the ordered
        // comparison.
        for (IDataSet<? extends Entry> set : ((ChartData<?>) chart.getData()).getDataSets()) out.put(set.getLabel(), ys(set));
        return out;
    }

    private static List<String> labels(LineChart chart) {
        List<String> out = new ArrayList<>();
        if (chart.getData() == null) return out;
        for (IDataSet<? extends Entry> set : ((ChartData<?>) chart.getData()).getDataSets()) out.add(set.getLabel());
        return out;
    }
}
