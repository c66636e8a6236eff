/*
 * Drives the settings screen of MainActivity under Robolectric against the backend held in
 * `server`. Each test goes through openSettings, which stores a login, starts the activity, closes
 * the hello dialog and taps the gear. It then reads views through screen(). The first test walks
 * the about page, three change-password attempts and logout. The second switches the content and
 * interface languages through their popups and checks the texts and the lang_code of a later
 * request. The helpers type and alert are used as a pair: type taps save, then alert waits for the
 * resulting dialog, reads its text and closes it.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.settle;
import static doit.com.servicesky.CoreScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.settings.FragmentSettings;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings from the header's gear: about, change password, logout; the interface and content languages. */
@RunWith(RobolectricTestRunner.class)
public class CoreSettingsTest extends BackendTestBase {
    /** Behind the login as account, past the hello dialog, taps the header's gear. */
    private MainActivity openSettings(String account) {
        // The login must be stored before startMain so that the activity starts as that account.
        BackendTestSupport.storeLogin(server, account);
        MainActivity main = BackendTestSupport.startMain();
        // The hello dialog is closed before the gear is tapped; if no dialog has that tag, dismiss
        // is called on null and throws.
        dialog(main, DialogHello.TAG).dismiss();
        click(main.findViewById(R.id.btSettings));
        // Lets the fragment transaction from the tap run, so screen() can find the attached
        // FragmentSettings.
        settle();
        return main;
    }

    /** The view of the screen on top (the settings, or the home menu once they are closed). */
    private static View screen(MainActivity main) {
        // Any attached FragmentSettings wins. Only when none is attached does it fall back to the
        // fragment in fragmentContent1, and it throws if that container holds no fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentSettings) return f.getView();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1).getView();
    }

    /**
     * Fills the three fields of the change-password page and taps save; the outcome comes back as
     * an alert, which alert() reads.
     */
    private static void type(View screen, String current, String next, String repeat) {
        ((EditText) screen.findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(next);
        ((EditText) screen.findViewById(R.id.etRepeatNewPassword)).setText(repeat);
        click(screen.findViewById(R.id.btSave));
    }

    private static String alert(MainActivity main) {
        // Waits until the alert tagged DIALOG_ALERT exists before fetching it.
        run(() -> dialog(main, "DIALOG_ALERT") != null);
        DialogFragment alert = dialog(main, "DIALOG_ALERT");
        String content = text(alert, R.id.tvContent);
        // Tapping OK closes the alert, so the next type/alert pair waits for a fresh dialog rather
        // than reading this one again.
        click(alert, R.id.btOK);
        return content;
    }

    @Test
    public void aboutShowsTheVersionPasswordChangesAndLogoutReturnsToTheLauncher() {
        MainActivity main = openSettings("engineer@service.example");
        View settings = screen(main);
        assertEquals("設定", text(settings, R.id.tvTitle));
        assertEquals("王大明", text(settings, R.id.tvAccountName));
        assertEquals("版本 1.0.213", text(settings, R.id.tvVersion));                  // about is open first

        // The change-password page must be open and settled before type() can find its fields
        // inside the same settings view.
        click(settings.findViewById(R.id.btChangePassword));
        settle();
        // New and repeat differ (newpass55 vs newpass56), so the save is refused before the server
        // is involved.
        type(settings, "pass1234", "newpass55", "newpass56");
        assertEquals("密碼不一致", alert(main));
        // The server still holds the old password, so the mismatch changed nothing.
        assertEquals("pass1234", server.password("engineer@service.example"));

        // The new passwords match but the current one is wrong, so the server refuses and the
        // alert reports a failure.
        type(settings, "wrong", "newpass55", "newpass55");
        assertEquals("變更密碼失敗，請確認輸入的內容是否正確！", alert(main));

        type(settings, "pass1234", "newpass55", "newpass55");
        assertEquals("變更密碼成功", alert(main));
        // After a successful change the fields are cleared, so save is disabled until they are
        // filled again.
        assertFalse(settings.findViewById(R.id.btSave).isEnabled());                 // the cleared fields can't be sent
        assertEquals("newpass55", server.password("engineer@service.example"));
        // The active Login record in Realm now carries the new password too. The instance is
        // opened here only for this read and is closed right after it.
        Realm realm = Realm.getDefaultInstance();
        assertEquals("newpass55", Login.getByIsActivity(realm).getPassword());
        realm.close();

        click(settings.findViewById(R.id.btLogout));
        // Logout starts LauncherActivity and finishes the main activity; shadowOf reports the
        // intent of the last started activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The logout request is awaited with run rather than checked once, because it can reach
        // the server after the activity has already finished.
        run(() -> server.requests().contains("POST /api/M_Logout.php"));
    }

    /** Taps a language row and a language in its popup. */
    private static void pick(MainActivity main, int row, int language) {
        // The popup opened by the row tap is the application's latest popup window; its content
        // view holds the language buttons.
        click(screen(main).findViewById(row));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(language));
        settle();
    }

    @Test
    public void interfaceAndContentLanguagesChangeTheTextsAndTheNextRequestsLangCode() {
        MainActivity main = openSettings("manager@service.example");
        assertFalse(screen(main).findViewById(R.id.btChangePassword).isEnabled());    // permission 1
        // Opens the language page, whose interface row starts in the default traditional Chinese.
        click(screen(main).findViewById(R.id.btLanguage));
        settle();
        assertEquals("繁體中文", text(screen(main), R.id.tvUILanguage));

        // Picking Japanese for the content language changes the data locale in Settings and the
        // row's text.
        pick(main, R.id.rlDataLanguage, R.id.btJa);
        assertEquals(Settings.CUSTOM_DATA_LOCALE.JAPANESE, Settings.getSettings().getCurrentDataLocale());
        assertEquals("日本語", text(screen(main), R.id.tvDataLanguage));

        // Picking English for the interface changes the UI locale, and every visible text is shown
        // again in English.
        pick(main, R.id.rlUILanguage, R.id.bten);
        assertEquals(Settings.CUSTOM_UI_LOCALE.ENGLISH, Settings.getSettings().getCurrentUILocale());
        assertEquals("Settings", text(screen(main), R.id.tvTitle));
        assertEquals("Logout", text(screen(main), R.id.btLogout));
        assertEquals("Interface Language", text(screen(main), R.id.tv_ui_language_title));   // language reopened

        // Back leaves the settings, so screen() now falls back to the home menu in
        // fragmentContent1.
        main.onBackPressed();
        settle();
        assertEquals("Repair System", text(screen(main), R.id.btServiceRequest));     // the home menu too
        click(screen(main).findViewById(R.id.btServiceRequest));
        // The next data request carries lang_code=ja. This is the content language, not the
        // English interface.
        run(() -> server.requests().stream().anyMatch(r -> r.contains("/api/Lov_Get.php") && r.contains("lang_code=ja")));
    }
}
