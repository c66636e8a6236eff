/*
 * Drives the keyword search of a machine's solution screen: the search panel is opened from that
 * screen, typed keywords fill a popup list of matching solutions, Enter turns them into chips in
 * the panel's scroll row, and clicking a match opens its steps. The helpers look up the latest
 * popup and the chip row again on each call, so they follow whatever the screen shows at that
 * moment. The search field is set by the test before any chip helper runs.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.machinekm.FragmentSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keyword search over a machine's solutions: matches while typing, Enter makes removable chips, a match opens its steps. */
@RunWith(RobolectricTestRunner.class)
public class KmKeywordTest extends BackendTestBase {
    /**
     * Set at the start of the test; chipRow and the chip helpers read from it.
     */
    private View search;

    @Test
    public void keywordsFindSolutionsAndBecomeChips() {
        MainActivity main = KmScreens.openFirstMachine(server);
        // The panel is a child fragment in SearchTypeContainer that exists only after this click
        // and the idle that follows.
        KmScreens.current(main).getView().findViewById(R.id.btSearchType).performClick();
        KmScreens.idle();
        search = KmScreens.current(main).getChildFragmentManager().findFragmentById(R.id.SearchTypeContainer).getView();
        EditText keywords = search.findViewById(R.id.etKeywords);

        keywords.setText("潤滑");                                          // by name, once per category that lists it
        KmScreens.idle();
        // paths reads each match's Solution path, so the two rows for the same solution differ
        // only by category.
        assertEquals(Arrays.asList("主軸/主軸異音>主軸軸承潤滑", "主軸/主軸過熱>主軸軸承潤滑"), paths());
        keywords.setText("主軸 冷卻");                                     // any keyword, in the name or the path; by name
        KmScreens.idle();
        assertEquals(Arrays.asList("主軸軸承潤滑", "主軸軸承潤滑", "清潔主軸冷卻風扇", "補充冷卻液", "調整主軸皮帶張力"),
                KmScreens.items(matches()));

        // Enter turns each space-separated keyword into its own chip and hides the field.
        keywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        KmScreens.idle();
        assertEquals(View.GONE, keywords.getVisibility());
        assertEquals(Arrays.asList("主軸", "冷卻"), chips());
        // A chip is found by its tag, which equals its keyword; clicking it drops that keyword and
        // narrows the matches to the keywords left.
        chip("主軸").performClick();
        KmScreens.idle();
        assertEquals(Arrays.asList("冷卻"), chips());
        // With only 冷卻 left, just the two solutions holding it in their names remain.
        assertEquals(Arrays.asList("清潔主軸冷卻風扇", "補充冷卻液"), KmScreens.items(matches()));
        chip("冷卻").performClick();                                        // the last chip: back to typing
        KmScreens.idle();
        assertEquals(View.VISIBLE, keywords.getVisibility());
        // The field comes back empty, holding none of the removed keywords.
        assertEquals("", keywords.getText().toString());

        keywords.setText("皮帶");
        KmScreens.idle();
        // clickItem fails with the list's names if the solution is not among the matches.
        KmScreens.clickItem(matches(), "調整主軸皮帶張力");
        assertEquals(FragmentSteps.class, KmScreens.current(main).getClass());
        assertEquals("調整主軸皮帶張力", KmScreens.text(KmScreens.current(main).getView(), R.id.tvTitle));
    }

    /**
     * Reads the most recently shown popup, so it must run after the matches popup has appeared.
     */
    private static ListView matches() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.lvFiltered);
    }

    private static List<String> paths() {
        List<String> out = new ArrayList<>();
        // Every adapter item is cast to Solution; matches() is looked up again for each row.
        for (int i = 0; i < matches().getAdapter().getCount(); i++) out.add(((Solution) matches().getAdapter().getItem(i)).getPath());
        return out;
    }

    private ViewGroup chipRow() {
        return search.findViewById(R.id.hScrollContainer);
    }

    private TextView chip(String keyword) {
        return chipRow().findViewWithTag(keyword);
    }

    private List<String> chips() {
        List<String> out = new ArrayList<>();
        // Every child of the row is read as a TextView chip, in child order.
        for (int i = 0; i < chipRow().getChildCount(); i++) out.add(((TextView) chipRow().getChildAt(i)).getText().toString());
        return out;
    }
}
