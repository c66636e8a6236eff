package doit.com.servicesky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Shared by the Dashboard*Test tests: the dashboard opened from the home menu, its chart fragments and their
 * views, waiting with the main looper's clock running (charts animate, results come through handlers), and the
 * stand-in's repair forms of a range, to say what the charts must show.
 */
final class DashboardScreens {
    static final String[] CHARTS = {"ProgressChartFragment", "VerticalBarChartFragment", "StepChartFragment",
            "HorizontalBarChartFragment", "LineChartFragment"};

    private DashboardScreens() {
    }

    /** Taps the home menu's Report entry and returns the dashboard once its five charts are there. */
    static Fragment open(MainActivity main) {
        main.findViewById(R.id.btReport).performClick();
        run(() -> dashboard(main) != null && dashboard(main).isResumed() && chart(main, CHARTS[4]) != null
                && chart(main, CHARTS[4]).getView() != null);
        return dashboard(main);
    }

    static Fragment dashboard(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("DashboardFragment");
    }

    static Fragment chart(MainActivity main, String tag) {
        Fragment dashboard = dashboard(main);
        return dashboard == null ? null : dashboard.getChildFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V view(MainActivity main, String chartTag, int id) {
        return (V) chart(main, chartTag).getView().findViewById(id);
    }

    static String text(MainActivity main, String chartTag, int id) {
        return String.valueOf(((TextView) view(main, chartTag, id)).getText());
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Runs the main looper, its clock moving on, until done holds (at most 15 s of real time). */
    static void run(BooleanSupplier done) {
        CoreScreens.run(done);
    }

    /** Lets the main looper run for two seconds (animations end, list rows get a frame). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The stand-in's repair forms requested from..to (days, both included) that match. */
    static List<JsonObject> forms(BackendServer server, LocalDate from, LocalDate to, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : server.rows("repair_forms")) {
            LocalDate day = LocalDate.parse(f.get("request_date").getAsString().substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to) && match.test(f)) out.add(f);
        }
        return out;
    }

    /** The range a chart shows, "yyyy-MM-dd \u3000 yyyy-MM-dd" (or "yyyy-MM \u3000 yyyy-MM": first days of the months). */
    static LocalDate[] range(String dateText) {
        String[] ends = dateText.split("\u3000");
        LocalDate[] range = new LocalDate[2];
        for (int i = 0; i < 2; i++) {
            String end = ends[i].trim();
            range[i] = LocalDate.parse(end.length() == 7 ? end + "-01" : end);
        }
        return range;
    }

    static boolean undone(JsonObject form) {
        return !field(form, "status").equals("3");
    }

    static boolean warranty(JsonObject form) {
        return field(form, "warranty_type_id").equals("1");
    }

    /** Hours from one time of a form to another, or null when either is missing. */
    static Double hours(JsonObject form, String from, String to) {
        if (field(form, from).isEmpty() || field(form, to).isEmpty()) return null;
        return java.time.Duration.between(java.time.LocalDateTime.parse(field(form, from).replace(' ', 'T')),
                java.time.LocalDateTime.parse(field(form, to).replace(' ', 'T'))).toMinutes() / 60.0;
    }

    static String field(JsonObject form, String name) {
        return form.has(name) && !form.get(name).isJsonNull() ? form.get(name).getAsString() : "";
    }

    /** A finger lifted on the middle of the chart's bar of entry i (where the chart draws it). */
    static void tapBar(BarChart chart, int i) {
        try {
            Method layout = com.github.mikephil.charting.charts.Chart.class.getDeclaredMethod("prepareLayout");
            layout.setAccessible(true);
            layout.invoke(chart);
            Method rect = BarChart.class.getDeclaredMethod("getBarRect", BarEntry.class, float.class);
            rect.setAccessible(true);
            BarData data = (BarData) chart.getData();
            RectF bar = (RectF) rect.invoke(chart, data.getDataSetByIndex(0).getEntryForIndex(i), data.getBarWidth());
            long t = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY(), 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.centerX(), bar.centerY(), 0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
