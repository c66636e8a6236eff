/*
 * Exercises the login screen against the test back end held in server: an empty field, a refused
 * password, an unknown device's permission request, an expired licence and an offline login with
 * an account stored earlier. Each test starts the screen through the launcher, types into the
 * fields and taps login. It then waits with CoreScreens.run until the alert under the expected tag
 * is showing, and checks that alert's texts and the rows the server recorded. Realm is opened
 * afterwards to see which Login, if any, the app stored as active.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.startLoginScreen;
import static doit.com.servicesky.CoreScreens.text;
import static doit.com.servicesky.CoreScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.loginold.LoginActivityOld;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The online login on the login screen: required fields, a wrong password, an unknown device, the licence. */
@RunWith(RobolectricTestRunner.class)
public class CoreLoginTest extends BackendTestBase {
    /**
     * Read before each test and compared with the device_code of the permission request row the
     * server records.
     */
    private String device;

    @Before
    public void setUp() throws Exception {
        device = BackendTestSupport.deviceCode();
    }

    /** Types the account and password, taps login and waits for the alert it ends in. */
    private static DialogFragment login(LoginActivityOld screen, String account, String password, String tag) {
        ((EditText) screen.findViewById(R.id.etUsername)).setText(account);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        click(screen.findViewById(R.id.btLogin));
        // The answer to a login arrives asynchronously, so the looper is run until a dialog with
        // this tag is showing; run fails the test after its timeout instead of letting a null
        // through.
        run(() -> dialog(screen, tag) != null);
        return dialog(screen, tag);
    }

    @Test
    public void emptyFieldIsRequiredAndAWrongPasswordIsRefused() {
        LoginActivityOld screen = startLoginScreen();
        click(screen.findViewById(R.id.btLogin));
        assertEquals("This field is required", text(screen.findViewById(android.R.id.content), R.id.tvError));
        // The required-field error is raised on the screen before any request, so no login attempt
        // reaches the server.
        assertTrue(server.rows("login_attempts").isEmpty());

        DialogFragment alert = login(screen, "engineer@service.example", "wrong", "DIALOG_ALERT");
        assertEquals("登入失敗", text(alert, R.id.tvTitle));
        assertEquals("您輸入的帳號或密碼不正確，請再試一次", text(alert, R.id.tvContent));
        int red = screen.getResources().getColor(R.color.red);
        assertEquals(red, ((EditText) screen.findViewById(R.id.etPassword)).getCurrentTextColor());
        // The back end records the refused attempt with status 404, and the login button is
        // enabled again so the user can retry.
        assertEquals(404, server.rows("login_attempts").get(0).get("status").getAsInt());
        assertTrue(screen.findViewById(R.id.btLogin).isEnabled());
    }

    @Test
    public void unknownDeviceRequestsPermissionAndAKnownDeviceMeetsTheLicenceCheck() {
        LoginActivityOld screen = startLoginScreen();
        DialogFragment request = login(screen, "manager@service.example", "manager99", "MessageDialogFragment");
        assertEquals("此裝置尚未啟用，是否申請裝置權限？", text(request, R.id.tv_message));
        // Confirming the request dialog sends the device permission request; the acknowledgement
        // comes as a second alert, and the server then holds exactly one request row with the
        // account and this device's code.
        click(request, R.id.btn_confirm);
        run(() -> dialog(screen, "DIALOG_ALERT") != null);
        DialogFragment sent = dialog(screen, "DIALOG_ALERT");
        assertEquals("已送出裝置權限申請", text(sent, R.id.tvContent));
        List<JsonObject> requests = server.rows("device_requests");
        assertEquals(1, requests.size());
        assertEquals("manager@service.example", requests.get(0).get("account").getAsString());
        assertEquals(device, requests.get(0).get("device_code").getAsString());
        // Dismissing the acknowledgement matters: dialog only returns a showing dialog, so the
        // next login would otherwise find this old alert at once instead of waiting for a fresh
        // one.
        click(sent, R.id.btOK);

        DialogFragment expired = login(screen, "engineer@service.example", "pass1234", "DIALOG_ALERT");
        assertEquals("授權已過期，請通知公司管理人員！", text(expired, R.id.tvContent));
        // Every activity the screen started is drained, and none may be MainActivity; an intent
        // without a component counts as null, so it cannot match.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; )   // the main screen stays shut
            assertNotEquals(MainActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        Realm realm = Realm.getDefaultInstance();
        // With the licence expired, no Login is marked active in Realm.
        assertNull(Login.getByIsActivity(realm));
        realm.close();
    }

    /** An account stored by an earlier login: offline, its password opens the main screen in offline mode. */
    @Test
    public void offlineLoginWithTheStoredAccountOpensTheMainScreenInOfflineMode() {
        // storeLogin puts the account into Realm as an earlier login would, which the offline
        // check then compares the typed password against.
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        LoginActivityOld screen = startLoginScreen();
        // Ticking the offline box before login makes the check use the stored account, so the
        // wrong password is refused without any server call.
        click(screen.findViewById(R.id.cbOffline));

        DialogFragment refused = login(screen, "engineer@service.example", "wrong", "DIALOG_ALERT");
        assertEquals("您輸入的帳號或密碼不正確，請再試一次", text(refused, R.id.tvContent));
        click(refused, R.id.btOK);

        ((EditText) screen.findViewById(R.id.etPassword)).setText("pass1234");
        click(screen.findViewById(R.id.btLogin));
        // started drains the activities the screen started until it finds MainActivity, passing
        // over the others.
        Intent main = CoreScreens.started(screen, MainActivity.class);
        assertTrue(server.rows("login_attempts").isEmpty());                  // nothing went to the server
        Realm realm = Realm.getDefaultInstance();
        assertTrue(Login.getByIsActivity(realm).isOffline());
        realm.close();

        // The captured intent is replayed into a real MainActivity, so the main screen is built
        // exactly as the login started it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CoreScreens.settle();
        assertTrue(home.findViewById(R.id.cbOffline).isShown());
        assertTrue(home.findViewById(R.id.btServiceRequest).isEnabled());
        // Offline, only the service request entry stays enabled; calendar, KM and report are
        // disabled, and the hello dialog shows the matching warning and a disabled calendar
        // button.
        assertFalse(home.findViewById(R.id.btCalendar).isEnabled());
        assertFalse(home.findViewById(R.id.btServiceKM).isEnabled());
        assertFalse(home.findViewById(R.id.btReport).isEnabled());
        DialogFragment hello = dialog(home, DialogHello.TAG);
        assertEquals("Hello, 王大明!", text(hello, R.id.tv_user));
        assertEquals("離線模式：僅能使用維修系統", text(hello, R.id.tv_warn));
        assertFalse(view(hello, R.id.ibtn_calendar).isEnabled());
    }
}
