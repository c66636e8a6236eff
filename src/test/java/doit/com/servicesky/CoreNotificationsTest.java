/*
 * Tests the notifications dialog opened from the bell in the main screen's header, with the
 * engineer's three notices on the test server. openNotifications dismisses the hello dialog, taps
 * the bell and waits until the view switcher shows the list. row builds a list row through the
 * adapter to read its texts. serverIds reads the ids of the notices still held for user 1 on the
 * server. A delete must reach the server and update both the list and the header's unread badge.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.settle;
import static doit.com.servicesky.CoreScreens.text;
import static doit.com.servicesky.CoreScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications dialog from the header's bell: the notices, deleting one and all, a repair notice. */
@RunWith(RobolectricTestRunner.class)
public class CoreNotificationsTest extends BackendTestBase {
    /** Behind the login, past the hello dialog, taps the bell and waits for the list. */
    private static DialogFragment openNotifications(MainActivity main) {
        dialog(main, DialogHello.TAG).dismiss();
        click(main.findViewById(R.id.ibtn_alarm));
        DialogFragment notifications = dialog(main, "DialogNotification");
        // The list is loaded asynchronously; the switcher turning visible marks it loaded, and
        // settle gives the rows a frame.
        run(() -> view(notifications, R.id.view_switcher).getVisibility() == View.VISIBLE);
        settle();
        return notifications;
    }

    private static String row(ListView list, int position, int id) {
        // Rows are built straight from the adapter with no recycled view, so their texts can be
        // read without scrolling or layout.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private List<Integer> serverIds() {
        List<Integer> out = new ArrayList<>();
        for (JsonObject n : server.notices(1)) out.add(n.get("id").getAsInt());
        return out;
    }

    @Test
    public void noticesAreListedAndDeletedOneThenAll() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        DialogFragment notifications = openNotifications(main);
        ListView list = view(notifications, R.id.lv_notification);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("行程邀請", row(list, 0, R.id.tv_type));
        assertEquals("李小華 邀請您參加「設備保養」", row(list, 0, R.id.tv_title));
        assertTrue(row(list, 2, R.id.tv_date).endsWith("前"));
        assertEquals("維修單留言", row(list, 1, R.id.tv_type));

        // Deleting the row at position 1 leaves ids 1 and 2 on the server, so that row was notice
        // 3.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.ibtn_cancel));
        run(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList(1, 2), serverIds());
        View unread = main.findViewById(R.id.tv_message_num);
        run(() -> "2".equals(text(main.findViewById(android.R.id.content), R.id.tv_message_num)));  // the header follows

        click(notifications, R.id.btn_delete_all);
        ViewSwitcher switcher = view(notifications, R.id.view_switcher);
        // Delete all empties the server's list; the switcher returns to child 0, the delete-all
        // button is hidden and the header badge disappears.
        run(() -> switcher.getDisplayedChild() == 0);
        assertEquals(Arrays.asList(), serverIds());
        assertEquals(View.INVISIBLE, view(notifications, R.id.btn_delete_all).getVisibility());
        run(() -> unread.getVisibility() == View.GONE);
    }

    @Test
    public void aRepairNoticeOpensThatRepairForm() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        DialogFragment notifications = openNotifications(main);
        ListView list = view(notifications, R.id.lv_notification);
        assertEquals("維修單指派", row(list, 2, R.id.tv_type));                 // Repair 10001
        // performItemClick runs the list's item listener for position 2, as a tap on that row
        // would.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        run(() -> main.getSupportFragmentManager().findFragmentByTag("RepairFormFragment") != null);
        settle();
        RepairFormFragment form = (RepairFormFragment) main.getSupportFragmentManager().findFragmentByTag("RepairFormFragment");
        assertTrue(form.isVisible());
        // Opening the form closes the notifications dialog and removes notice 2 on the server,
        // while the form fetches repair 10001.
        assertNull(dialog(main, "DialogNotification"));
        run(() -> serverIds().equals(Arrays.asList(1, 3)));                  // the opened notice is done
        assertTrue(server.requests().contains("GET /api/SF_RepairSky_Get.php?repair_id=10001"));     // the form loads it
    }
}
