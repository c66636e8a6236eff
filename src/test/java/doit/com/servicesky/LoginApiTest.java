/*
 * Calls Api's login, device-permission and password-change requests against the test back end and
 * checks the Api.Error each answer maps to. ApiAnswer blocks until each callback arrives. Order
 * matters in the first test. The manager's login first fails for a device not yet enabled. The
 * permission request then stores a device_requests row, and the same login afterwards fails with a
 * different error.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import doit.com.servicesky.BackendTestSupport.ApiAnswer;
import doit.com.servicesky.api.Api;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answers LoginActivityOld and FragmentChangePassword act on, through Api. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest extends BackendTestBase {
    private static final String ENGINEER = "engineer@service.example";
    private static final String MANAGER = "manager@service.example";

    /**
     * Passes null as the third argument and returns only the mapped error; as the assertions use
     * it, a null error is a successful answer.
     */
    private static Api.Error login(String account, String password, String deviceCode) {
        ApiAnswer answer = new ApiAnswer();
        Api.login(account, password, null, deviceCode, answer);
        return answer.await().error;
    }

    @Test
    public void loginAnswersWrongPasswordDisabledUnknownDeviceRequestedDeviceAndLicence() {
        // One device code is reused in every call, so the permission request and the login
        // attempts all refer to it.
        String device = BackendTestSupport.deviceCode();

        assertEquals(Api.Error.NOT_FOUND, login(ENGINEER, "wrong", device));
        assertEquals(Api.Error.ACCONT_DISABLED_FOR_SERVICE_SKY, login("former@service.example", "former00", device));

        assertEquals(Api.Error.DEVICE_CODE_MUST_BE_ENABLE, login(MANAGER, "manager99", device));
        ApiAnswer request = new ApiAnswer();
        Api.requestDevicePermission(MANAGER, device, request);
        assertNull(request.await().error);
        List<JsonObject> requests = server.rows("device_requests");
        assertEquals(1, requests.size());
        assertEquals(device, requests.get(0).get("device_code").getAsString());
        // Once the request row exists, the same login yields a different device error, so
        // requested and unrequested devices are told apart.
        assertEquals(Api.Error.DEVICE_CODE_NOT_ENABLE_102, login(MANAGER, "manager99", device));

        // Right password but expired licence; the newest login_attempts row records the device
        // code that was sent.
        assertEquals(Api.Error.LICENSE_EXPIRED, login(ENGINEER, "pass1234", device));
        List<JsonObject> attempts = server.rows("login_attempts");
        assertEquals(device, attempts.get(attempts.size() - 1).get("device_code").getAsString());
    }

    @Test
    public void passwordChangeStoresTheNewPasswordAndWrongCurrentPasswordFails() {
        ApiAnswer changed = new ApiAnswer();
        // No account is passed; the assertion reads the engineer's stored password, the account
        // the change lands on.
        Api.postChangePassword("pass1234", "newpass5678", "newpass5678", changed);
        assertNull(changed.await().error);
        assertEquals(Api.REQUEST.POST_CHANGE_PASSWORD, changed.request);
        assertEquals("newpass5678", server.password(ENGINEER));

        ApiAnswer wrong = new ApiAnswer();
        Api.postChangePassword("pass1234", "other000", "other000", wrong);
        assertEquals(Api.Error.OTHER, wrong.await().error);
        assertEquals("Current password is incorrect", wrong.tag);      // the server's msg replaces the tag
        // The rejected change leaves the stored password as it was.
        assertEquals("newpass5678", server.password(ENGINEER));
    }
}
