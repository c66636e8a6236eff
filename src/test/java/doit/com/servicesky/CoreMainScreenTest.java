/*
 * Checks the main screen opened from a stored login: the home fragment in the content container,
 * its unread badge and avatar loaded from the test server, and each home entry's fragment and
 * right-hand logo. shown reads the fragment currently in fragmentContent1. logo reads, through the
 * Robolectric shadow, the resource id the logo drawable was created from. open taps an entry and
 * asserts both, then presses back and asserts that the home fragment and the bg_login logo return.
 * The second test edits an account's permissions on the server before storing the login.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import doit.com.servicesky.calendar.FragmentCalendar;
import doit.com.servicesky.dashboard.DashboardFragment;
import doit.com.servicesky.home.FragmentHome;
import doit.com.servicesky.home.FragmentServiceRequest;
import doit.com.servicesky.machinekm.FragmentSearchProduct;
import doit.com.servicesky.settings.FragmentSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen behind the login: the home menu under its header, each entry's screen, the permissions. */
@RunWith(RobolectricTestRunner.class)
public class CoreMainScreenTest extends BackendTestBase {
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    private static int logo(MainActivity main) {
        // Resource ids are compared, not bitmaps: the drawable's shadow remembers which resource
        // the image was made from.
        return shadowOf(((ImageView) main.findViewById(R.id.ivRightBackgroundLogo)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a home entry, checks the screen it opens and its logo, then goes back to the home menu. */
    private static void open(MainActivity main, int entry, Class<? extends Fragment> screen, int logo) {
        click(main.findViewById(entry));
        settle();
        assertTrue(screen.getSimpleName(), screen.isInstance(shown(main)));
        assertEquals(logo, logo(main));
        // Back must pop to the home fragment and restore bg_login, so each open call starts from
        // the same state as the one before.
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof FragmentHome);
        assertEquals(R.drawable.bg_login, logo(main));
    }

    @Test
    public void headerShowsAvatarUnreadCountGearAndLogoAndEachEntryOpensItsScreen() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        assertTrue(shown(main) instanceof FragmentHome);
        assertEquals(R.drawable.bg_login, logo(main));
        View home = shown(main).getView();

        TextView unread = home.findViewById(R.id.tv_message_num);
        // The badge is filled from a server request, so it is waited for until visible; 3 matches
        // the engineer's notices on the server.
        run(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("3", unread.getText().toString());                     // the engineer's notices on the server

        ImageView avatar = home.findViewById(R.id.cvUser);
        // The avatar counts as loaded once it is a bitmap not created from the ic_user
        // placeholder; the server's log then shows the file download.
        run(() -> avatar.getDrawable() instanceof BitmapDrawable
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_user);
        assertTrue(server.requests().contains("GET /files/avatar_1.png"));

        open(main, R.id.btCalendar, FragmentCalendar.class, R.drawable.bg_machine);
        open(main, R.id.btServiceKM, FragmentSearchProduct.class, R.drawable.bg_machine);
        open(main, R.id.btServiceRequest, FragmentServiceRequest.class, R.drawable.bg_service);
        open(main, R.id.btReport, DashboardFragment.class, R.drawable.bg_report);

        // The gear sits in the home fragment's view rather than the activity's layout, and tapping
        // it swaps the content to the settings fragment.
        click(home.findViewById(R.id.btSettings));
        settle();
        assertTrue(shown(main) instanceof FragmentSettings);
    }

    /** A permission of 1 disables the entry (dimmed); higher ones leave it enabled. */
    @Test
    public void entriesAreDisabledByThePermissions() {
        // The permission is changed on the server's account before storeLogin, so the stored login
        // carries the value 1 for KM and report.
        JsonObject permission = server.account(2).getAsJsonObject("permission");
        permission.addProperty("servicesky_km", 1);
        permission.addProperty("servicesky_report", 1);
        BackendTestSupport.storeLogin(server, "manager@service.example");
        MainActivity main = BackendTestSupport.startMain();

        assertFalse(main.findViewById(R.id.btServiceKM).isEnabled());
        // A disabled entry is also dimmed to alpha 0.6; the offline box stays hidden for an online
        // login.
        assertEquals(0.6f, main.findViewById(R.id.btReport).getAlpha(), 0.001f);
        assertFalse(main.findViewById(R.id.btReport).isEnabled());
        assertTrue(main.findViewById(R.id.btCalendar).isEnabled());
        assertTrue(main.findViewById(R.id.btServiceRequest).isEnabled());
        assertFalse(main.findViewById(R.id.cbOffline).isShown());
    }
}
