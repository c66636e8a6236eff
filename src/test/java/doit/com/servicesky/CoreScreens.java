package doit.com.servicesky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.loginold.LoginActivityOld;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the Core*Test screen tests: waiting with the main looper's clock running (the screens post with
 * delays), the dialog fragments shown and their texts.
 */
final class CoreScreens {
    private CoreScreens() {
    }

    /** Runs the main looper, its clock moving on, until done holds (at most 15 s of real time). */
    static void run(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("timed out waiting for the screen", done.getAsBoolean());
    }

    /** The start: the launcher (no newer APK on the server) fetches the translations and opens the login screen. */
    static LoginActivityOld startLoginScreen() {
        return loginScreen().get();
    }

    /** As startLoginScreen; the controller's get() is the screen again after it re-creates itself. */
    static ActivityController<LoginActivityOld> loginScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        run(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivityOld.class, next).setup();
    }

    /** Waits until activity starts one of type (others it starts, e.g. the permission request, are passed over). */
    static Intent started(android.app.Activity activity, Class<? extends android.app.Activity> type) {
        Intent[] found = new Intent[1];
        run(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the main looper run for a second (posted work, a frame for list rows). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The dialog fragment shown under tag (searched in the activity's and its fragments' managers), or null. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        Fragment f = find(activity.getSupportFragmentManager(), tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (T) f : null;
    }

    private static Fragment find(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        if (f != null) return f;
        for (Fragment child : fm.getFragments()) {
            if (!child.isAdded()) continue;
            f = find(child.getChildFragmentManager(), tag);
            if (f != null) return f;
        }
        return null;
    }

    /** A view of a shown dialog fragment (its own view, else its dialog's window). */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(DialogFragment dialog, int id) {
        if (dialog.getView() != null && dialog.getView().findViewById(id) != null) return (V) dialog.getView().findViewById(id);
        Dialog d = dialog.getDialog();
        return (V) d.findViewById(id);
    }

    static String text(DialogFragment dialog, int id) {
        return String.valueOf(((TextView) view(dialog, id)).getText());
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Clicks a view of a dialog fragment and lets the main looper run. */
    static void click(DialogFragment dialog, int id) {
        view(dialog, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
