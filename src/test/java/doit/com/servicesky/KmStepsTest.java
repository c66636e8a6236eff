/*
 * Exercises a solution's steps screen, reached by drilling to 主軸軸承潤滑: a step list whose selection
 * swaps a preview child fragment picked by the step's file type, a fullscreen activity, the
 * helpful switch and the view logs posted on leaving. The second test registers a PDF viewer in
 * the shadow package manager and checks the intent the external-app button starts. preview fails
 * at once when solutionContainer holds no child; swipe is shared with KmRulesTest.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;

import doit.com.servicesky.custom_views.UsefulButton;
import doit.com.servicesky.machinekm.FragmentSearchSolution;
import doit.com.servicesky.machinekm.childfragmentssteps.ActivityFullscreen;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionImage;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionPdf;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionText;
import doit.com.servicesky.machinekm.childfragmentssteps.ChildFragSolutionVideo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A solution's steps: each previews by its file type, fullscreen, the helpful switch, the view logs on leaving. */
@RunWith(RobolectricTestRunner.class)
public class KmStepsTest extends BackendTestBase {
    @Test
    public void stepsPreviewByFileTypeAndLeavingPostsTheViewLogs() {
        // drill ends on the solution's name, which opens its steps screen.
        MainActivity main = KmScreens.drill(KmScreens.openFirstMachine(server), "主軸", "主軸異音", "主軸軸承潤滑");
        Fragment steps = KmScreens.current(main);
        View screen = steps.getView();
        ListView list = screen.findViewById(R.id.lvSolutions);
        assertEquals(Arrays.asList("找出主軸軸承的注油孔位置", "依保養手冊選用潤滑脂", "注油示範影片",
                "注油後以低速運轉主軸十分鐘，使潤滑脂均勻分布。"), KmScreens.items(list));   // by sort, not by step_ids

        ChildFragSolutionImage image = (ChildFragSolutionImage) preview(steps);          // the first step opens by itself
        assertEquals("Step 1: 找出主軸軸承的注油孔位置", KmScreens.text(screen, R.id.tvSolutionDescription));
        // The image is fetched from the server; the await holds until its drawable is set.
        BackendTestSupport.await(() -> ((ImageView) image.getView().findViewById(R.id.ivImage)).getDrawable() != null);
        assertTrue(server.requests().contains("GET /files/km_step_grease_points.png"));

        // Position 1, the second step, previews as a PDF.
        list.performItemClick(null, 1, 0);
        KmScreens.idle();
        // The PDF view is taken first, then awaited until it shows its one page.
        PDFView pdf = preview(steps).getView().findViewById(R.id.pdfView);
        assertEquals(ChildFragSolutionPdf.class, preview(steps).getClass());
        BackendTestSupport.await(() -> pdf.getPageCount() == 1);                           // downloaded, then shown

        list.performItemClick(null, 2, 0);
        KmScreens.idle();
        assertEquals(ChildFragSolutionVideo.class, preview(steps).getClass());
        VideoView video = preview(steps).getView().findViewById(R.id.vvVideo);
        // The video view points straight at the server's file URL.
        assertEquals(server.url() + "/files/km_step_greasing.mp4", shadowOf(video).getVideoURIString());

        list.performItemClick(null, 3, 0);
        KmScreens.idle();
        assertEquals(ChildFragSolutionText.class, preview(steps).getClass());
        assertEquals("Step 4: 注油後以低速運轉主軸十分鐘，使潤滑脂均勻分布。", KmScreens.text(preview(steps).getView(), R.id.tvText));

        screen.findViewById(R.id.btFullscreen).performClick();
        // The click only records the started intent; the fullscreen activity is then built from
        // that intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFullscreen.class.getName(), intent.getComponent().getClassName());
        FragmentActivity full = Robolectric.buildActivity(ActivityFullscreen.class, intent).setup().get();
        KmScreens.idle();
        assertEquals("注油後以低速運轉主軸十分鐘，使潤滑脂均勻分布。", KmScreens.text(full.findViewById(R.id.fullScreenContainer), R.id.tvText));
        full.findViewById(R.id.btClose).performClick();
        // Close finishes the fullscreen activity.
        assertTrue(full.isFinishing());

        UsefulButton helpful = screen.findViewById(R.id.btUseful);
        swipe(helpful, -100);                                                            // from "none" to "helpful"
        assertEquals(UsefulButton.STATE_USEFUL, helpful.getState());
        screen.findViewById(R.id.btBack).performClick();
        KmScreens.idle();
        assertEquals(FragmentSearchSolution.class, KmScreens.current(main).getClass());
        // The logs are posted later, so both tables are awaited before reading.
        BackendTestSupport.await(() -> server.rows("km_solution_view_logs").size() == 1 && server.rows("km_system_view_logs").size() == 1);
        JsonObject log = server.rows("km_solution_view_logs").get(0);
        assertEquals(1, log.get("solution_id").getAsInt());
        assertEquals("1", log.get("is_viewed").getAsString());
        assertEquals("1", log.get("is_help").getAsString());
        assertEquals(1, log.get("user_id").getAsInt());
        JsonObject view = server.rows("km_system_view_logs").get(0);
        assertEquals("km_solution", view.get("function_name").getAsString());
        // The system log names the function and holds the viewed solution's id, 1.
        assertEquals("1", view.get("view_item").getAsString());
    }

    @Test
    public void theExternalAppButtonHandsTheFileToAViewerThroughTheFileProvider() throws Exception {
        MainActivity main = KmScreens.drill(KmScreens.openFirstMachine(server), "主軸", "主軸異音", "主軸軸承潤滑");
        View screen = KmScreens.current(main).getView();
        ((ListView) screen.findViewById(R.id.lvSolutions)).performItemClick(null, 1, 0);  // the PDF step
        KmScreens.idle();
        // A viewer activity registered only in the shadow package manager, with a filter for
        // ACTION_VIEW of application/pdf, so a handler for the file can be found.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.PdfActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);

        screen.findViewById(R.id.btExternalApp).performClick();
        // The started activity shows up only after work done later, so it is awaited.
        BackendTestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent carries the viewing intent in EXTRA_INTENT.
        Intent view = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A content URI with a read grant lets the viewer open the file through the FileProvider.
        assertEquals("content", view.getData().getScheme());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private static Fragment preview(Fragment steps) {
        Fragment child = steps.getChildFragmentManager().findFragmentById(R.id.solutionContainer);
        // Fails here if no preview child is in solutionContainer, rather than later on a null.
        assertNotNull(child);
        return child;
    }

    /** A horizontal fling of dx pixels across the view. */
    static void swipe(View view, int dx) {
        long t = SystemClock.uptimeMillis();
        // Starts 50 pixels off centre on the side the swipe leaves from, so it crosses the centre:
        // dx -100 runs from width/2 + 50 to width/2 - 50.
        float x = view.getWidth() / 2f + (dx < 0 ? 50 : -50), y = 10;
        // All three events share down time t; the move and up follow 20 ms apart, then idle lets
        // the switch settle.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
        KmScreens.idle();
    }
}
