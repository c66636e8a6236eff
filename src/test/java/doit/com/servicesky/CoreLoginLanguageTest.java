/*
 * Drives the login screen's language popup under Robolectric and checks the language button, the
 * login button and the account hint after each pick. The screen is started from the launcher
 * through loginScreen, which returns the controller rather than the activity. Picking a language
 * re-creates the activity, so only controller.get() yields the new instance. Each pick taps the
 * language button, then takes the latest popup the shadow application recorded. It taps a language
 * button inside that popup and idles the main looper, so the re-creation runs before any text is
 * read.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import doit.com.servicesky.loginold.LoginActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The login screen's language button: the popup's pick turns the screen's texts into that language. */
@RunWith(RobolectricTestRunner.class)
public class CoreLoginLanguageTest extends BackendTestBase {
    /** Taps the language button and the popup's button for a language; returns the re-created screen. */
    private static Activity pick(ActivityController<LoginActivityOld> controller, int languageButton) {
        click(controller.get().findViewById(R.id.btLanguage));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(languageButton));
        // Idling the main looper lets the re-creation caused by the pick run; without it,
        // controller.get() could still return the old screen with its old texts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void pickingALanguageChangesTheTexts() {
        ActivityController<LoginActivityOld> controller = loginScreen();
        LoginActivityOld screen = controller.get();
        assertEquals("繁", ((Button) screen.findViewById(R.id.btLanguage)).getText().toString());
        assertEquals("登入", ((Button) screen.findViewById(R.id.btLogin)).getText().toString());

        Activity english = pick(controller, R.id.bten);
        assertEquals("EN", ((Button) english.findViewById(R.id.btLanguage)).getText().toString());
        assertEquals("Login", ((Button) english.findViewById(R.id.btLogin)).getText().toString());
        assertEquals("Account", ((EditText) english.findViewById(R.id.etUsername)).getHint().toString());
        // The pick is also kept in the Settings singleton, where getCurrentUILocale reports it,
        // not only shown on this screen.
        assertEquals(Settings.CUSTOM_UI_LOCALE.ENGLISH, Settings.getSettings().getCurrentUILocale());

        Activity japanese = pick(controller, R.id.btJa);
        assertEquals("日", ((Button) japanese.findViewById(R.id.btLanguage)).getText().toString());
        assertEquals("ログイン", ((Button) japanese.findViewById(R.id.btLogin)).getText().toString());
    }
}
