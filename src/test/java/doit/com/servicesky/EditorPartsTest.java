/*
 * Exercises the part rows of a new repair form: a part is searched by number or by name through
 * the IME search key, its count is edited, rows are added and removed, and row amounts, subtotal
 * and total are checked. The saved JSON is then checked for the same figures. The static helpers
 * row, rows, searchPart and cell are also used from other tests. row calls idle before looking up
 * a view holder so the RecyclerView has laid out any change first.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parts rows added, searched on the stand-in and filled, counted, priced, deleted; subtotal, tax and total follow. */
@RunWith(RobolectricTestRunner.class)
public class EditorPartsTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    /**
     * Returns the item view at an adapter position after idle has let pending layout run;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * must ask only for rows that exist.
     */
    static View row(RepairFormFragment form, int position) {
        RecyclerView rows = v(form, R.id.rv_part_list);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RepairFormFragment form) {
        return ((RecyclerView) v(form, R.id.rv_part_list)).getAdapter().getItemCount();
    }

    /** Types into a row's field, searches the stand-in's parts with the IME search key; picks label from the list shown. */
    static void searchPart(RepairFormFragment form, int position, int field, String typed, String label) {
        AutoCompleteTextView input = row(form, position).findViewById(field);
        input.setText(typed);
        // The search key starts the lookup; field may be the part number or the part name, but the
        // results always open under the part number field, which is where the label is picked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the results open under the row's part number
        waitFor(() -> ((AutoCompleteTextView) row(form, position).findViewById(R.id.btn_part_number_value)).isPopupShowing());
        pick((AutoCompleteTextView) row(form, position).findViewById(R.id.btn_part_number_value), label);
    }

    static String cell(RepairFormFragment form, int position, int id) {
        return String.valueOf(((TextView) row(form, position).findViewById(id)).getText());
    }

    @Test
    public void partsSearchedCountedPricedDeletedWithTotals() {
        RepairFormFragment form = openNewForm(server);
        fillRequired(form, "主軸異音");
        assertEquals(1, rows(form));                                        // one empty row to start
        searchPart(form, 0, R.id.btn_part_number_value, "P-100", "P-1001 / 主軸軸承 / 角接觸滾珠軸承 7014 / 台中總倉");
        assertEquals("主軸軸承", cell(form, 0, R.id.et_part_name_value));
        assertEquals("1", cell(form, 0, R.id.et_count_value));
        assertEquals("8500", cell(form, 0, R.id.et_price_value));
        ((EditText) row(form, 0).findViewById(R.id.et_count_value)).setText("2");
        idle();
        assertEquals("17000", cell(form, 0, R.id.et_money_value));
        assertEquals("17,000", text(form, R.id.et_subtotal_value));

        // The new row starts empty; it is searched by name rather than by number.
        click(form, R.id.btn_add_part);
        assertEquals(2, rows(form));
        searchPart(form, 1, R.id.et_part_name_value, "水泵", "P-2001 / 冷卻水泵 / 0.75kW 單相 / 台北倉");
        assertEquals("3200", cell(form, 1, R.id.et_money_value));
        type(form, R.id.et_work_cost_value, "1000");
        assertEquals("21,200", text(form, R.id.et_subtotal_value));         // 17000 + 3200 + 1000
        assertEquals("22,260", text(form, R.id.et_total_value));            // + 5% tax

        // Removing the second row drops its 3200: the subtotal becomes 17000 + 1000 = 18000, and
        // the total becomes 18000 × 1.05 = 18900.
        row(form, 1).findViewById(R.id.btn_remove_part).performClick();
        idle();
        assertEquals(1, rows(form));
        assertEquals("18,000", text(form, R.id.et_subtotal_value));
        assertEquals("18,900", text(form, R.id.et_total_value));

        // saveNew saves the form and returns the row that the server stored, so parts_list should
        // hold only the part that remains.
        JsonObject saved = saveNew(server, form);
        JsonArray parts = saved.getAsJsonArray("parts_list");
        assertEquals(1, parts.size());
        JsonObject part = parts.get(0).getAsJsonObject();
        assertEquals("P-1001", part.get("part_id").getAsString());
        assertEquals("2", part.get("amount").getAsString());
        assertEquals("8500", part.get("unit_price").getAsString());
        assertEquals("17000", part.get("subtotal").getAsString());
        assertEquals(18000, saved.get("sub_total_cost").getAsDouble(), 0.001);
        assertEquals(18900, saved.get("total_cost").getAsDouble(), 0.001);
    }

    @Test
    public void theTotalsKeepTheCentsOfTheAmounts() {
        RepairFormFragment form = openNewForm(server);
        fillRequired(form, "主軸異音");
        // The saved totals keep their decimals: 1000.6 × 1.05 = 1050.63, compared as strings.
        type(form, R.id.et_work_cost_value, "1000.6");                     // + 5% tax
        JsonObject saved = saveNew(server, form);
        assertEquals("1000.6", saved.get("sub_total_cost").getAsString());
        assertEquals("1050.63", saved.get("total_cost").getAsString());
    }
}
