/*
 * Exercises the launcher's update prompt when the test server offers a newer APK. setUp registers
 * the APK bytes, and startWithUpdateDialog builds LauncherActivity and waits for its
 * MessageDialogFragment. Choosing to update now downloads the file under a progress dialog into
 * the download folder and ends in an ACTION_VIEW install intent. Choosing later, or acknowledging
 * a failed download, leads on to the old login activity, and the later path also loads
 * translations first. Background work is waited on with run(...) before dialogs or started
 * activities are inspected.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.loginold.LoginActivityOld;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The start with a newer APK on the server: the update dialog, its "now" and "later", a failed download. */
@RunWith(RobolectricTestRunner.class)
public class CoreLauncherTest extends BackendTestBase {
    private static final String APK = "application/vnd.android.package-archive";
    /**
     * The payload served as the APK, later compared byte for byte with the downloaded file.
     */
    private final byte[] apk = new byte[40_000];

    @Before
    public void setUp() throws Exception {
        // i * 7 cast to byte wraps around (i = 37 gives 259, stored as 3), so the content varies
        // and a truncated or shifted file fails the comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 7);
        // The launcher later saves the download under this same file name, as the install test
        // checks.
        server.addApk("ServiceSky-1.0.214.apk", apk);
    }

    /** Starts the launcher and waits for the update dialog; returns it. */
    private static LauncherActivity startWithUpdateDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The prompt appears only after the version check answers, so it is polled for.
        run(() -> dialog(launcher, "MessageDialogFragment") != null);
        DialogFragment update = dialog(launcher, "MessageDialogFragment");
        assertEquals("更新提示", text(update, R.id.tv_title));
        assertEquals("稍後更新", text(update, R.id.btn_cancel));
        assertEquals("立即更新", text(update, R.id.btn_confirm));
        return launcher;
    }

    @Test
    public void updateNowDownloadsWithProgressAndEndsInTheInstallIntent() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();   // present on a device
        // Registers an activity that accepts content URIs of the APK type, so the ACTION_VIEW on
        // the downloaded file has something to resolve to.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType(APK);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, filter);

        LauncherActivity launcher = startWithUpdateDialog();
        server.setLatency(300);                     // the progress dialog is up before the first bytes come
        click(dialog(launcher, "MessageDialogFragment"), R.id.btn_confirm);
        DialogFragment progress = dialog(launcher, "DialogProgressFragment");
        assertEquals("下載提示", text(progress, R.id.tv_title));

        ShadowActivity shadow = shadowOf(launcher);
        // The install intent is the last step, so waiting for a started activity covers the whole
        // download.
        run(() -> shadow.peekNextStartedActivity() != null);
        // The progress text reads 100% once the file is complete.
        assertEquals("100%", text(progress, R.id.tv_progress));
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The file is handed over as a content URI of the app's FileProvider authority, which
        // matches the content scheme of the filter registered above.
        assertEquals("doit.com.servicesky.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/download/ServiceSky-1.0.214.apk"));
        assertArrayEquals(apk, Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), "download/ServiceSky-1.0.214.apk").toPath()));
        // The launcher finishes itself after starting the installer.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void updateLaterGoesOnToTranslationsAndTheLoginScreen() {
        LauncherActivity launcher = startWithUpdateDialog();
        click(dialog(launcher, "MessageDialogFragment"), R.id.btn_cancel);
        // The prompt is gone right after the click.
        assertNull(dialog(launcher, "MessageDialogFragment"));

        ShadowActivity shadow = shadowOf(launcher);
        run(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginActivityOld.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Realm realm = Realm.getDefaultInstance();
        // Every translation row from the server is stored in Realm by the time the login screen
        // starts.
        assertEquals(server.rows("translations").size(), realm.where(TranslationV1.class).findAll().size());
        realm.close();
    }

    /** No download folder (no SD card): the download fails, the alert says so, OK goes on to the login screen. */
    @Test
    public void failedDownloadShowsTheAlertThenGoesOn() {
        // File.delete removes a folder only if it is empty; the test needs the folder gone so that
        // saving the download fails.
        new File(Environment.getExternalStorageDirectory(), "download").delete();
        downloadFailsWithTheAlertThenGoesOn();
    }

    /** The APK's download answers 404: no file, the same alert. */
    @Test
    public void missingApkShowsTheAlertThenGoesOn() {
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        // Requests under /ServiceSky/ get an empty 404 reply instead of the APK.
        server.route("/ServiceSky/*", true, r -> new BackendServer.Reply(404, "text/plain", new byte[0]));
        downloadFailsWithTheAlertThenGoesOn();
    }

    /**
     * The shared steps of both failure tests: confirm the update, wait for the alert, accept it,
     * then check that the progress dialog is gone and the login screen follows.
     */
    private static void downloadFailsWithTheAlertThenGoesOn() {
        LauncherActivity launcher = startWithUpdateDialog();
        click(dialog(launcher, "MessageDialogFragment"), R.id.btn_confirm);

        run(() -> dialog(launcher, "DIALOG_ALERT") != null);
        DialogFragment alert = dialog(launcher, "DIALOG_ALERT");
        assertEquals("下載失敗", text(alert, R.id.tvTitle));
        click(alert, R.id.btOK);
        // The progress dialog is closed by the time the alert has been acknowledged.
        assertNull(dialog(launcher, "DialogProgressFragment"));

        ShadowActivity shadow = shadowOf(launcher);
        run(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginActivityOld.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
