/*
 * Checks the KM product screen: a row of category spinners filters the machines that a ViewPager
 * pages through, and previous and next arrows page and hide at either end. Each helper looks views
 * up on the screen field set at the start of the test. A spinner's choices are read by opening its
 * popup and dismissing it, so pick opens the popup once more before clicking a row. Every action
 * is followed by KmScreens.idle so the pager and spinners settle before the asserts.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The KM product screen: category spinners, the machine pager and its arrows. */
@RunWith(RobolectricTestRunner.class)
public class KmProductTest extends BackendTestBase {
    /**
     * The names shown on each machine page's tvSerialModel, compared against the pager's current
     * page.
     */
    private static final String VM850 = "VM-850 立式綜合加工機", VM1100 = "VM-1100 立式綜合加工機",
            TL300 = "TL-300 CNC 車床", FX500 = "FX-500 五軸加工機";
    private View screen;

    @Test
    public void categoriesNarrowTheMachinesAndArrowsPage() {
        screen = KmScreens.current(KmScreens.openKm(server)).getView();
        // Row 0 of a spinner's list is "all", so choices lists only the categories.
        assertEquals(Arrays.asList("加工中心機", "車床"), choices(0));
        assertEquals(4, pages());                                       // the KM products; VM-600 is not one
        assertEquals(VM850, machine());
        // On the first page only the next arrow shows.
        assertArrows(View.INVISIBLE, View.VISIBLE);

        click(R.id.btNext);
        assertEquals(VM1100, machine());
        assertArrows(View.VISIBLE, View.VISIBLE);
        click(R.id.btNext);
        // Two more steps reach the fourth and last page, FX-500.
        click(R.id.btNext);
        assertEquals(FX500, machine());
        assertArrows(View.VISIBLE, View.INVISIBLE);
        click(R.id.btPrevious);
        assertEquals(TL300, machine());

        pick(0, "加工中心機");                                           // its sub-category's machine, then its own by sort
        // Once a root category is picked, a sub-spinner is child 1 of the row; its sub-category
        // 五軸加工機 lists before the category's own machines.
        assertEquals(Arrays.asList("五軸加工機", VM850, VM1100), choices(1));
        assertEquals(3, pages());
        assertEquals(FX500, machine());
        pick(1, VM1100);
        assertEquals(1, pages());
        assertEquals(VM1100, machine());
        // A single page shows neither arrow.
        assertArrows(View.INVISIBLE, View.INVISIBLE);
        pick(1, null);                                                  // "all" of the sub-spinner: the category's machines
        assertEquals(3, pages());
        // With three pages again, the pager stays on VM-1100.
        assertEquals(VM1100, machine());
        pick(0, null);                                                  // "all" of the root: every machine
        // The root's "all" removes the sub-spinner, leaving one child in the row.
        assertEquals(1, spinners().getChildCount());
        assertEquals(4, pages());
        assertEquals(VM850, machine());                                 // getAllProductsV2 stores the products anew: back to the first
    }

    private ViewGroup spinners() {
        return screen.findViewById(R.id.hScrollContainer);
    }

    /** Opens spinner i and returns its popup list (row 0 is "all"). */
    private ListView open(int spinner) {
        // The spinner at index i of the row is clicked; its popup is then the latest popup window.
        spinners().getChildAt(spinner).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvPop);
    }

    private List<String> choices(int spinner) {
        ListView list = open(spinner);
        List<String> out = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getCount(); i++) out.add(list.getAdapter().getItem(i).toString());
        // Closed so the call leaves no popup open.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return out;
    }

    /** Picks the choice named so in spinner i (null: "all"). */
    private void pick(int spinner, String name) {
        ListView list = open(spinner);
        // Example: VM1100 among choices [五軸加工機, VM850, VM1100] is index 2, so row 3, since row 0
        // is "all". A name not in the list gives -1 + 1 = 0, the same row as null.
        int row = name == null ? 0 : choices(spinner).indexOf(name) + 1;
        // choices dismissed the popup, so it is opened again for the click.
        list = open(spinner);
        // A null view still reaches the list's item-click listener with this row position.
        list.performItemClick(null, row, 0);
        KmScreens.idle();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        KmScreens.idle();
    }

    private int pages() {
        return ((ViewPager) screen.findViewById(R.id.pagerMachines)).getAdapter().getCount();
    }

    /** The machine name on the pager's current page. */
    private String machine() {
        ViewPager pager = screen.findViewById(R.id.pagerMachines);
        // Asks the adapter for the fragment at the current position; its view must already exist,
        // which holds once idle has let the pager attach the page.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(R.id.tvSerialModel)).getText().toString();
    }

    private void assertArrows(int previous, int next) {
        assertEquals(previous, screen.findViewById(R.id.btPrevious).getVisibility());
        assertEquals(next, screen.findViewById(R.id.btNext).getVisibility());
    }
}
