package doit.com.servicesky;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.time.Duration;

/** Shared by the repair form editor tests: the way in from the home menu, picks from drop-downs, waiting. */
final class EditorTestSupport {
    static final String ENGINEER = "engineer@service.example";

    private EditorTestSupport() {
    }

    /** Repair permission 4 (new forms and copies allowed) and the given system setting, before the Login is stored. */
    static JsonObject account(BackendServer server) {
        return server.account(1);
    }

    static void setting(BackendServer server, String name, String value) {
        server.account(1).getAsJsonObject("system_environment").addProperty(name, value);
    }

    /** Behind the login: home menu → service request → repair list; returns the main activity. */
    static MainActivity openRepairList(BackendServer server) {
        return openRepairList(server, false);
    }

    /** The same with an offline Login (as a login without the network stores it). */
    static MainActivity openRepairList(BackendServer server, boolean offline) {
        server.account(1).getAsJsonObject("permission").addProperty("servicesky_repair", 4);
        doit.com.servicesky.api.model.Login login = BackendTestSupport.storeLogin(server, ENGINEER);
        if (offline) {
            login.setOffline(true);
            doit.com.servicesky.api.model.Login.update(io.realm.Realm.getDefaultInstance(), login);
        }
        MainActivity main = BackendTestSupport.startMain();
        main.findViewById(R.id.btServiceRequest).performClick();
        idle();
        main.findViewById(R.id.btRepair).performClick();
        idle();
        return main;
    }

    /** The repair list's new-repair button; waits until the form's lists are loaded. */
    static RepairFormFragment openNewForm(BackendServer server) {
        MainActivity main = openRepairList(server);
        main.findViewById(R.id.btNewRepair).performClick();
        idle();
        RepairFormFragment form = form(main);
        assertNotNull(form);
        waitFor(() -> adapterCount(form, R.id.btn_company_value) > 0
                && adapterCount(form, R.id.btn_product_category_value) > 0);
        idle();
        return form;
    }

    /** Taps the row of repairId in the repair list (the list from openRepairList); waits until the form shows it. */
    static RepairFormFragment openRow(MainActivity main, String repairId) {
        android.widget.ListView list = main.findViewById(R.id.lvRepairFormSearch);
        waitFor(() -> position(list, repairId) > 0);
        int position = position(list, repairId);
        list.performItemClick(null, position, position);
        idle();
        RepairFormFragment form = form(main);
        waitFor(() -> repairId.equals(text(form, R.id.textview_title))
                && ((android.widget.ViewSwitcher) v(form, R.id.viewswitcher)).getDisplayedChild() == 1
                && adapterCount(form, R.id.btn_company_value) > 0);
        idle();
        return form;
    }

    private static int position(android.widget.ListView list, String repairId) {
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof doit.com.servicesky.api.model.RepairFormV1
                    && repairId.equals(((doit.com.servicesky.api.model.RepairFormV1) item).getRepair_id())) return i;
        }
        return -1;
    }

    static RepairFormFragment form(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("RepairFormFragment");
        return (RepairFormFragment) f;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T v(Fragment f, int id) {
        return (T) f.getView().findViewById(id);
    }

    static String text(Fragment f, int id) {
        return String.valueOf(((android.widget.TextView) v(f, id)).getText());
    }

    static String hint(Fragment f, int id) {
        return String.valueOf(((android.widget.TextView) v(f, id)).getHint());
    }

    static int adapterCount(Fragment f, int id) {
        ListAdapter a = ((AutoCompleteTextView) v(f, id)).getAdapter();
        return a == null ? 0 : a.getCount();
    }

    /** Picks the drop-down item whose text is label, as a tap on it in the shown list does. */
    static void pick(Fragment f, int id, String label) {
        pick((AutoCompleteTextView) v(f, id), label);
    }

    static void pick(AutoCompleteTextView field, String label) {
        // the lists arrive by separate requests: wait (bounded) until the item is in the drop-down, as a user would
        long end = System.currentTimeMillis() + 15_000;
        while (!(field.getAdapter() != null && has(field.getAdapter(), label)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        ListAdapter adapter = field.getAdapter();
        assertNotNull("no drop-down list in " + field.getResources().getResourceEntryName(field.getId()), adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).equals(label) || label.equals(text(adapter, i))) {
                field.requestFocus();
                field.showDropDown();
                idle();
                android.widget.ListView list = popupList(field);
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) all.append(text(adapter, i)).append('|');
        throw new AssertionError("no item " + label + " in " + all + " of " + field.getResources().getResourceEntryName(field.getId()));
    }

    private static boolean has(ListAdapter adapter, String label) {
        for (int i = 0; i < adapter.getCount(); i++)
            if (String.valueOf(adapter.getItem(i)).equals(label) || label.equals(text(adapter, i))) return true;
        return false;
    }

    /** The list of the field's shown drop-down (AutoCompleteTextView's popup). */
    static android.widget.ListView popupList(AutoCompleteTextView field) {
        try {
            java.lang.reflect.Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            return ((android.widget.ListPopupWindow) popup.get(field)).getListView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(ListAdapter adapter, int i) {
        View row = adapter.getView(i, null, new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()));
        android.widget.TextView tv = row instanceof android.widget.TextView ? (android.widget.TextView) row
                : row.findViewById(R.id.tv) != null ? (android.widget.TextView) row.findViewById(R.id.tv)
                : row.findViewById(R.id.tv_status) != null ? (android.widget.TextView) row.findViewById(R.id.tv_status)
                : (android.widget.TextView) row.findViewById(R.id.name);
        return tv == null ? null : String.valueOf(tv.getText());
    }

    /** A tap on an enabled view. */
    static void click(Fragment f, int id) {
        View view = v(f, id);
        org.junit.Assert.assertTrue(f.getResources().getResourceEntryName(id) + " is disabled", view.isEnabled());
        view.performClick();
        idle();
    }

    static void type(Fragment f, int id, String text) {
        ((android.widget.TextView) v(f, id)).setText(text);
        idle();
    }

    /** A dialog fragment the form shows, by its tag (null when none). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(Fragment f, String tag) {
        return (T) f.getParentFragmentManager().findFragmentByTag(tag);
    }

    /** All texts shown in a dialog fragment's view, joined by '|'. */
    static String texts(Fragment dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getView() != null ? dialog.getView()
                : ((androidx.fragment.app.DialogFragment) dialog).getDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
    }

    /** Chooses day + hour:minute in the shown date chooser and confirms. */
    static void chooseDate(Fragment f, java.util.Calendar day, int hour, int minute) {
        Fragment chooser = dialog(f, "DialogDateChooser");
        assertNotNull("no date chooser", chooser);
        View root = chooser.getView();
        ((android.widget.DatePicker) root.findViewById(R.id.dpDatePicker))
                .updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        android.widget.TimePicker time = root.findViewById(R.id.tpTimePicker);
        time.setHour(hour);
        time.setMinute(minute);
        root.findViewById(R.id.btnOK).performClick();
        idle();
    }

    /** The confirm button of the shown MessageDialogFragment. */
    static void confirmMessage(Fragment f) {
        Fragment message = dialog(f, "MessageDialogFragment");
        assertNotNull("no message dialog", message);
        message.getView().findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** The least a server form needs: a company (account type 1, contact optional) and the issue. */
    static void fillRequired(Fragment f, String issue) {
        pick(f, R.id.btn_company_value, "巨擘精機股份有限公司");
        waitFor(() -> "".equals(hint(f, R.id.btn_contact_value)));
        type(f, R.id.et_repair_content_value, issue);
    }

    /** Taps save on a new form and waits for the form the stand-in stores; returns it. */
    static JsonObject saveNew(BackendServer server, Fragment f) {
        int before = server.rows("repair_forms").size();
        click(f, R.id.imagebutton_save);
        waitFor(() -> server.rows("repair_forms").size() > before);
        java.util.List<JsonObject> rows = server.rows("repair_forms");
        return rows.get(rows.size() - 1);
    }

    /** Runs the main looper (its clock too, for posted delays) until done holds, for at most 15 s. */
    static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        org.junit.Assert.assertTrue("timed out waiting", done.getAsBoolean());
    }

    /**
     * Ends a test without leaving work behind: cancels the form's requests still running on OkHttp's threads and
     * waits until they are done, then runs what they posted, so nothing reaches the next test's main looper.
     */
    static void settle() {
        try {
            java.lang.reflect.Field field = doit.com.framework_one.api.HttpRequester.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
            if (client != null) {
                doit.com.framework_one.api.HttpRequester.cancelAllRequest(null);
                long end = System.currentTimeMillis() + 5_000;
                while (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0
                        && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
