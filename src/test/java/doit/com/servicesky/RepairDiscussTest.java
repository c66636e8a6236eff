/*
 * Drives the discussion dialog of repair form 10001 through the app against the backend test
 * server, opening it from the row's badge and reading its ListView by building each adapter view
 * and taking its message text. One test covers the loaded messages, a blank message refused with a
 * field error, and a sent message that is shown at once and then replaced by the server's copy. It
 * also checks the list badge count after a refresh. The dialog field is shared with tearDown so
 * the dialog is closed even when an assertion fails partway through.
 */
package doit.com.servicesky;

import static doit.com.servicesky.RepairScreens.ENGINEER;
import static doit.com.servicesky.RepairScreens.click;
import static doit.com.servicesky.RepairScreens.openList;
import static doit.com.servicesky.RepairScreens.row;
import static doit.com.servicesky.RepairScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import doit.com.servicesky.api.model.RepairMessages;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.messages_discuss.DialogDiscussMessages;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discussion of a form, from its badge in the repair list: messages, a message sent, the badge. */
@RunWith(RobolectricTestRunner.class)
public class RepairDiscussTest extends BackendTestBase {
    /**
     * Stays null if the test fails before the dialog is looked up, which tearDown checks before
     * dismissing.
     */
    private DialogDiscussMessages dialog;

    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, ENGINEER);
    }

    @After
    public void tearDown() {
        // The isAdded check skips a second dismiss when the test body has already closed the
        // dialog.
        if (dialog != null && dialog.isAdded()) dialog.dismiss();   // stops its 15 s poll
    }

    @Test
    public void messagesAreShownAndASentOneIsPostedAndCounted() {
        MainActivity main = BackendTestSupport.startMain();
        FragmentRepairFormSearch list = openList(main);
        click(row(list, "10001").findViewById(R.id.flNotification));
        // click idles the main looper, so the fragment transaction has run and the dialog can be
        // found by its tag.
        dialog = (DialogDiscussMessages) main.getSupportFragmentManager().findFragmentByTag(DialogDiscussMessages.TAG);
        ListView messages = dialog.getView().findViewById(R.id.lvMessages);
        // Messages arrive asynchronously, so the test waits until three rows are drawn; the server
        // table holds four discuss rows in all, so one of them is not this form's.
        RepairScreens.run(() -> texts(messages).size() == 3);
        assertEquals("軸承已到貨，明天到場", texts(messages).get(1));
        // Read while the dialog is still open: with its messages seen, the badge is blue, where
        // RepairListTest sees the same row red before the dialog opens.
        assertEquals(R.drawable.circle_blue, shadowOf(row(list, "10001").findViewById(R.id.tvNotificationNum).getBackground())
                .getCreatedFromResId());                                                       // read now

        EditText comment = dialog.getView().findViewById(R.id.etComment);
        // A comment of only spaces counts as empty, so the send sets the Required error on the
        // field and the table keeps its four rows.
        comment.setText("  ");
        click(dialog.getView().findViewById(R.id.btSend));
        assertEquals(TranslationV1.getTranslation(TranslationV1.Key.Required_228), String.valueOf(comment.getError()));
        assertEquals(4, server.rows("repair_discuss").size());                                 // nothing posted

        comment.setText("明早九點到場");
        click(dialog.getView().findViewById(R.id.btSend));
        assertEquals("明早九點到場", texts(messages).get(3));                                    // shown at once
        // The wait needs five server rows, four cached messages for the form, and every cached id
        // at most 5, which is what marks the server's copy as having taken the sent entry's place.
        RepairScreens.run(() -> server.rows("repair_discuss").size() == 5 && RepairMessages.getMessages("10001").size() == 4
                && RepairMessages.getMessages("10001").stream().allMatch(m -> m.getId() <= 5));   // the server's copy replaced it
        assertEquals("明早九點到場", texts(messages).get(3));

        // Closed before the refresh so the list fetches the new count, from 3 to 4.
        dialog.dismiss();
        list.onRefresh();
        RepairScreens.run(() -> text(row(list, "10001"), R.id.tvNotificationNum).equals("4"));
    }

    /**
     * Each row is built fresh from the adapter with no convert view, so this reads the adapter's
     * data rather than what is laid out on screen.
     */
    private static List<String> texts(ListView messages) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < messages.getAdapter().getCount(); i++)
            out.add(text(messages.getAdapter().getView(i, null, messages), R.id.tvMessage));
        return out;
    }
}
