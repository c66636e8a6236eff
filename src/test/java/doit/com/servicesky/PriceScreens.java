package doit.com.servicesky;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import doit.com.framework_one.mvp.delivery_order.DeliveryOrderFragment;
import doit.com.servicesky.activity_preview.DialogPreviewFilesPagerData;
import doit.com.servicesky.custom_views.TextViewTimeChooserDialogDatePicker;
import doit.com.servicesky.custom_views.TextviewTimeChooser;

import doit.com.servicesky.backend.BackendServer;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Shared by the Price*Test tests: the way from the start to the service menu, waiting with the main looper's clock
 * running (the search screens post their results 200 ms late), typing a search, and the rows a list shows.
 */
final class PriceScreens {
    static final String ENGINEER = "engineer@service.example";

    private PriceScreens() {
    }

    /** Behind the login: the main screen, its greeting closed, then the home menu's service entry. */
    static MainActivity serviceMenu(BackendServer server) {
        // a device's shared storage has its download folder (Download; "download" on its case-blind file system)
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        BackendTestSupport.storeLogin(server, ENGINEER);
        MainActivity main = BackendTestSupport.startMain();
        click(main.findViewById(R.id.btServiceRequest));
        return main;
    }

    /** The screen shown in the main content (the last one added there). */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    /** Runs the main looper, its clock moving on, until done holds (at most 15 s of real time). */
    static void run(BooleanSupplier done) {
        CoreScreens.run(done);
    }

    /** Lets posted work and a frame run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(View view) {
        assertTrue(view.performClick());
        settle();
    }

    /** Types text into a search field and presses the keyboard's search key. */
    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list's items below its header, as the key function names them. */
    static <T> List<String> rows(ListView list, Function<T, String> key) {
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked") T item = (T) adapter.getItem(i);
            out.add(key.apply(item));
        }
        return out;
    }

    /** Taps the list's row at index (below the header). */
    static void clickRow(ListView list, int index) {
        int position = list.getHeaderViewsCount() + index;
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
        settle();
    }

    static String text(Fragment screen, int id) {
        return text(screen.getView(), id);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Opens the chooser's date dialog, picks the day and presses OK. */
    static void pickDate(MainActivity main, TextviewTimeChooser chooser, int year, int month, int day) {
        click(chooser);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(TextViewTimeChooserDialogDatePicker.TAG);
        ((DatePicker) dialog.getDialog().findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        click(dialog.getDialog().findViewById(R.id.btOK));
    }

    /** From the service menu: the warranty search for the shipping number, then its row tapped. */
    static DeliveryOrderFragment deliveryOrder(MainActivity main, String deliveryNumber) {
        click(main.findViewById(R.id.btWarranty));
        ListView list = shown(main).getView().findViewById(R.id.lvWarrantySearch);
        search(list.findViewById(R.id.etShippingNumber), deliveryNumber);
        run(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);
        clickRow(list, 0);
        return (DeliveryOrderFragment) shown(main);
    }

    /** Taps the attachment at index of a file strip; the preview dialog it opens. */
    static DialogPreviewFilesPagerData preview(MainActivity main, RecyclerView files, int index) {
        settle();
        click(files.getLayoutManager().findViewByPosition(index));
        return (DialogPreviewFilesPagerData) main.getSupportFragmentManager()
                .findFragmentByTag(DialogPreviewFilesPagerData.class.getSimpleName());
    }

    /** The requests of the stand-in to path, as "GET path?query". */
    static List<String> requests(BackendServer server, String path) {
        List<String> out = new ArrayList<>();
        for (String r : server.requests())
            if (r.startsWith("GET " + path)) out.add(URLDecoder.decode(r, StandardCharsets.UTF_8));
        return out;
    }
}
