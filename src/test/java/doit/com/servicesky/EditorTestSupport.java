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
        server.account(1).getAsJsonObject("permission").addProperty("servicesky_repair", 4);
        BackendTestSupport.storeLogin(server, ENGINEER);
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
        BackendTestSupport.await(() -> adapterCount(form, R.id.btn_company_value) > 0
                && adapterCount(form, R.id.btn_product_category_value) > 0);
        idle();
        return form;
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
        AutoCompleteTextView field = v(f, id);
        ListAdapter adapter = field.getAdapter();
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
        throw new AssertionError("no item " + label + " in " + all + " of " + " in " + f.getResources().getResourceEntryName(id));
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
                : (android.widget.TextView) row.findViewById(R.id.tv_status);
        return tv == null ? null : String.valueOf(tv.getText());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
