/*
 * Walks one machine's solution screen: a parts list and a search list whose adapter row 0 is a
 * header holding the breadcrumbs and a heading. Clicking a part fills the search list with its
 * categories, clicking a category pushes a crumb and lists its sub-categories and then its
 * solutions, clicking a crumb goes back, and clicking a solution opens the steps screen. The
 * helpers build the header afresh from the adapter on each call, so they read its present state.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.servicesky.machinekm.FragmentSearchSolution;
import doit.com.servicesky.machinekm.FragmentSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A machine's solution screen: its parts, a part's solution categories drilled down (breadcrumbs) to a solution. */
@RunWith(RobolectricTestRunner.class)
public class KmSolutionTest extends BackendTestBase {
    @Test
    public void partCategoriesDrillDownToASolution() {
        MainActivity main = KmScreens.openFirstMachine(server);
        assertEquals(FragmentSearchSolution.class, KmScreens.current(main).getClass());
        View screen = KmScreens.current(main).getView();
        // The title names the machine clicked on the product screen.
        assertEquals("VM-850 立式綜合加工機", KmScreens.text(screen, R.id.tvTitle));
        ListView parts = screen.findViewById(R.id.lvParts);
        assertEquals(Arrays.asList("主軸", "刀庫", "冷卻系統"), KmScreens.items(parts));

        KmScreens.clickItem(parts, "主軸");
        ListView search = screen.findViewById(R.id.lvSearchDesc);
        assertEquals(Arrays.asList("主軸異音", "主軸過熱"), KmScreens.items(search));
        // At the top level the heading is 問題描述; inside a category it becomes 解決方案.
        assertEquals("問題描述", heading(search));
        KmScreens.clickItem(search, "主軸異音");
        assertEquals(Arrays.asList("主軸異音"), breadcrumbs(search));
        assertEquals(Arrays.asList("高速運轉時", "主軸軸承潤滑"), KmScreens.items(search));   // sub-categories, then solutions
        assertEquals("解決方案", heading(search));
        KmScreens.clickItem(search, "高速運轉時");
        assertEquals(Arrays.asList("主軸異音", "高速運轉時"), breadcrumbs(search));
        assertEquals(Arrays.asList("調整主軸皮帶張力"), KmScreens.items(search));

        crumb(search, 0).performClick();                                      // back to where 主軸異音 was listed
        assertEquals(Arrays.asList(), breadcrumbs(search));
        assertEquals(Arrays.asList("主軸異音", "主軸過熱"), KmScreens.items(search));
        // Switching part lists 刀庫's categories in the same search list.
        KmScreens.clickItem(parts, "刀庫");
        assertEquals(Arrays.asList("換刀失敗"), KmScreens.items(search));
        KmScreens.clickItem(search, "換刀失敗");
        // 換刀失敗 lists this solution directly, without a sub-category.
        KmScreens.clickItem(search, "校正換刀臂原點");
        assertEquals(FragmentSteps.class, KmScreens.current(main).getClass());
        assertEquals("校正換刀臂原點", KmScreens.text(KmScreens.current(main).getView(), R.id.tvTitle));
    }

    private static ViewGroup header(ListView list) {
        // Builds the header from adapter row 0 without a recycled view.
        return (ViewGroup) list.getAdapter().getView(0, null, list);
    }

    private static String heading(ListView list) {
        return KmScreens.text(header(list), R.id.tvTopOfListView);
    }

    private static TextView crumb(ListView list, int i) {
        // Crumbs are the header's leading children, in order.
        return (TextView) header(list).getChildAt(i);
    }

    private static List<String> breadcrumbs(ListView list) {
        List<String> out = new ArrayList<>();
        // The header's last child is left out as not a crumb; with no crumbs the loop runs zero
        // times.
        for (int i = 0; i < header(list).getChildCount() - 1; i++) out.add(crumb(list, i).getText().toString());
        return out;
    }
}
