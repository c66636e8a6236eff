/*
 * Drives the app screen by screen under Robolectric against a locally started back end. launch
 * resolves the package's launch intent, then loops: it builds each activity from the intent the
 * previous screen started, and it stops after the login activity. For each screen, show prints the
 * activity class. It then prints the text or hint of every visible text view, found by the
 * recursive printText walk over the decor view. A PNG is rendered only when the graphics mode is
 * native. The server is stopped after the loop, so a failure inside the loop skips that stop call.
 */
package doit.com.servicesky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.loginold.LoginActivityOld;

/**
 * The start (not a unit test: its name matches no surefire include): starts the back-end stand-in, points
 * backend.url at it, launches the manifest's launcher activity, follows the activities it starts until the login
 * screen (where a user logs in) and prints what each screen shows.   mvn -B test -Dtest=LaunchApp
 * With native graphics (Linux x86_64; not Linux Arm) it also writes target/screen-N.png:
 *   mvn -B test -Dtest=LaunchApp -Drobolectric.graphicsMode=NATIVE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendTestSupport.start();
        System.out.println("== back end: " + server.url());
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; when none is declared it is
        // null and the loop body never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Each pass handles one screen; intent becomes null after the login screen, or when
        // getNextStartedActivity has nothing to hand over.
        for (int screen = 1; intent != null; screen++) {
            // The component's class is loaded by name and narrowed with asSubclass, which throws
            // ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, post-create, resume and visible, so the view tree is
            // attached and laid out before anything is printed.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            boolean login = type == LoginActivityOld.class;
            // Non-login screens are expected to start a follow-up activity, possibly after
            // background work, so the loop waits until the shadow records one; the login screen
            // waits for a user and is not waited on.
            if (!login) BackendTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // Idling the main looper through one second of simulated time lets posted and delayed
            // UI work run before the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(screen, activity);
            // getNextStartedActivity consumes the recorded intent, unlike the peek used while
            // waiting above.
            intent = login ? null : shadowOf(activity).getNextStartedActivity();
        }
        BackendTestSupport.stop(server);
    }

    private static void show(int screen, Activity activity) throws Exception {
        // The decor view is the window's root, so both printing and drawing cover the whole
        // window, not just the content layout.
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        printText(root);
        // The screenshot step is skipped unless the configured graphics mode is NATIVE.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        // The bitmap takes the decor view's laid-out size; with the mdpi qualifier one dp is one
        // pixel, so it follows the 360 by 640 dp screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path resolves against the process working directory; the screen number keeps each
        // screen's file from overwriting another's within a run.
        File png = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void printText(View v) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped along with all its children.
        if (!v.isShown()) return;
        // Buttons and edit fields are TextView subclasses and are included; a text view with
        // neither text nor hint is skipped.
        if (v instanceof TextView && (((TextView) v).length() > 0 || ((TextView) v).getHint() != null)) {
            TextView t = (TextView) v;
            // An empty field with a hint prints an empty text followed by the hint, e.g.
            // "EditText:  (hint: Password)".
            System.out.println("  " + t.getClass().getSimpleName() + ": " + t.getText()
                    + (t.length() == 0 && t.getHint() != null ? " (hint: " + t.getHint() + ")" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited depth-first in index order, so the printed lines follow the
            // layout's order.
            for (int i = 0; i < g.getChildCount(); i++) printText(g.getChildAt(i));
        }
    }
}
