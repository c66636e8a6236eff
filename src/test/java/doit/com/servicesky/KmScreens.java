package doit.com.servicesky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.KmProductDetailWrapper;
import doit.com.servicesky.api.model.KmShipment;
import doit.com.servicesky.api.model.KmShipmentDetails;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.api.model.Step;
import doit.com.servicesky.backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared by the KM tests: the way in (behind the login, home menu's KM entry) and the screen in front. */
final class KmScreens {
    private static final Api.REQUEST[] KM_LOADS = {Api.REQUEST.MACHINE_KM_GET_PRODUCT, Api.REQUEST.KM_PRODUCT_GET,
            Api.REQUEST.MACHINE_KM_GET_PRODUCT_CATEGORY, Api.REQUEST.MACHINE_KM_GET_PART,
            Api.REQUEST.MACHINE_KM_GET_SOLUTION_CATEGORY, Api.REQUEST.MACHINE_KM_GET_SOLUTION, Api.REQUEST.MACHINE_KM_GET_STEP};

    private KmScreens() {
    }

    /** Behind the login as the engineer, the home menu's KM entry clicked, and the seven KM loads done. */
    static MainActivity openKm(BackendServer server) {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        return enterKm(BackendTestSupport.startMain());
    }

    /** On the home menu: the KM entry clicked and the seven KM loads done. */
    static MainActivity enterKm(MainActivity main) {
        main.findViewById(R.id.btServiceKM).performClick();
        idle();
        BackendTestSupport.await(() -> {
            for (Api.REQUEST r : KM_LOADS) if (Api.getActiveRequest(r) > 0) return false;
            return true;
        });
        idle();
        return main;
    }

    /** The KM opened and the machine on the pager's first page (VM-850) clicked: its solution screen. */
    static MainActivity openFirstMachine(BackendServer server) {
        return clickFirstMachine(openKm(server));
    }

    /** On the product screen: the machine on the pager's current page clicked. */
    static MainActivity clickFirstMachine(MainActivity main) {
        ViewPager pager = current(main).getView().findViewById(R.id.pagerMachines);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        page.getView().findViewById(R.id.ivMachine).performClick();
        idle();
        return main;
    }

    /** On a solution screen: the part, then each category (or solution) of the path clicked. */
    static MainActivity drill(MainActivity main, String part, String... path) {
        View screen = current(main).getView();
        clickItem(screen.findViewById(R.id.lvParts), part);
        for (String item : path) clickItem(screen.findViewById(R.id.lvSearchDesc), item);
        return main;
    }

    /** The names of a list's items between its headers and footers. */
    static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++)
            out.add(name(adapter.getItem(i)));
        return out;
    }

    private static String name(Object item) {
        if (item instanceof Part) return ((Part) item).getName();
        if (item instanceof Step) return ((Step) item).getDescription();
        if (item instanceof KmShipment) return ((KmShipment) item).getOrder_number();
        if (item instanceof KmShipmentDetails) return ((KmShipmentDetails) item).getPart_name();
        if (item instanceof KmProductDetailWrapper) {
            KmProductDetailWrapper row = (KmProductDetailWrapper) item;
            return row.isSpacName() ? row.getSpecName() : row.getName() + " " + row.getValue() + " " + row.getUnit();
        }
        return String.valueOf(item);
    }

    /** Clicks the list's item named so. */
    static void clickItem(ListView list, String name) {
        int position = items(list).indexOf(name);
        if (position < 0) throw new AssertionError(name + " not in " + items(list));
        list.performItemClick(null, position + list.getHeaderViewsCount(), 0);
        idle();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen in MainActivity's content container. */
    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    /** One second of the main looper: posts, frames, list rows. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
