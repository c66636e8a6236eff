/*
 * Feeds push messages straight to FcmMessageService and checks what it posts through the shadow
 * NotificationManager. The first test adds a notice row to the server, as the back end would
 * before pushing. It then checks the posted notification's title, text and channel, and that its
 * content intent leads to MainActivity. It also checks that both the header badge and the hello
 * dialog's badge move from 3 to 4. The second test sends a data-only message and checks that the
 * title and body come from its data map.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.service_fcm.FcmMessageService;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message: a system notification that opens the main screen, and the unread counts refreshed. */
@RunWith(RobolectricTestRunner.class)
public class CorePushTest extends BackendTestBase {
    private static List<Notification> posted() {
        // Returns every notification posted in this test; each test expects its own notification
        // to be the first one.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushPostsANotificationOpeningTheMainScreenAndRefreshesTheUnreadCounts() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        run(() -> "3".equals(text(main.findViewById(android.R.id.content), R.id.tv_message_num)));

        JsonObject notice = new JsonObject();                  // what the back end stores before it pushes
        notice.addProperty("id", 5);
        notice.addProperty("user_id", 1);
        notice.addProperty("system_type", "Repair");
        notice.addProperty("system_id", "10002");
        notice.addProperty("product_code", "servicesky");
        notice.addProperty("title", "維修單指派");
        notice.addProperty("body", "維修單 10002 已指派給您");
        // The creation time is formatted with the server's TIME pattern, the same one the other
        // stored notices use.
        notice.addProperty("create_time", LocalDateTime.now().format(BackendServer.TIME));
        server.table("notices").add(notice);

        // the push library hands a message to the service that the manifest declares for it
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // The manifest must route the MESSAGING_EVENT action to this service, because the test
        // then calls the service directly instead of going through the push library.
        assertEquals(FcmMessageService.class.getName(), declared.serviceInfo.name);
        FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
        // An empty data map plus a notification payload is the shape of a notification message.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("維修單指派", "維修單 10002 已指派給您")));

        Notification shown = posted().get(0);
        assertEquals("維修單指派", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("維修單 10002 已指派給您", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("CHANNEL_1", shown.getChannelId());
        // The saved intent inside the content PendingIntent shows where a tap on the notification
        // leads.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // After the push, the unread count is read again and now includes notice 5, both in the
        // header and in the hello dialog.
        run(() -> "4".equals(text(main.findViewById(android.R.id.content), R.id.tv_message_num)));   // the header
        run(() -> "4".equals(text(dialog(main, DialogHello.TAG), R.id.tv_message_num)));  // the hello dialog
    }

    /** A data-only message takes its title and body from the data. */
    @Test
    public void dataMessageTakesTitleAndBodyFromItsData() {
        FcmMessageService service = Robolectric.buildService(FcmMessageService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "行程邀請");
        data.put("body", "李小華 邀請您參加「設備保養」");
        // The message has no notification payload, so the service has to take the title and body
        // keys from the data map.
        service.onMessageReceived(new RemoteMessage(data, null));
        Notification shown = posted().get(0);
        assertEquals("行程邀請", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("李小華 邀請您參加「設備保養」", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
