/*
 * Checks that a serial number search on a new repair form fills product, customer, contact,
 * warranty and category from the match the user picks. search types the serial, fires the
 * keyboard's search action and waits until suggestions fill the serial field's own drop-down. The
 * account setting repair_sky_product_source decides which request serves the search: delivery
 * orders by default in the first test, delivery parts in the second. Each test checks the filled
 * fields, then the request in the server log.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The serial number search fills product and customer from a delivery order or a delivery part (system setting). */
@RunWith(RobolectricTestRunner.class)
public class EditorSerialSearchTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    /**
     * The results arrive in the serial field's drop-down, so its adapter count tells when the
     * lookup answered.
     */
    private static void search(RepairFormFragment form, String serial) {
        EditText field = v(form, R.id.et_product_serial_value);
        field.setText(serial);
        // The search is started by the IME search action, as the keyboard's search key does, not
        // by the text change.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapterCount(form, R.id.et_product_serial_value) > 0);
    }

    @Test
    public void deliveryOrderFillsProductCustomerWarrantyAndCategory() {
        RepairFormFragment form = openNewForm(server);                      // repair_sky_product_source = product_list
        search(form, "VM850-0001");
        // A suggestion's label joins serial, customer and product with slashes.
        pick(form, R.id.et_product_serial_value, "VM850-0001/巨擘精機股份有限公司/CNC 立式綜合加工機 VM-850");
        assertEquals("VM850-0001", text(form, R.id.et_product_serial_value));
        assertEquals("CNC 立式綜合加工機 VM-850", text(form, R.id.btn_product_value));
        assertEquals("巨擘精機股份有限公司", hint(form, R.id.btn_company_value));    // the company shows as the hint
        assertEquals("陳志明", text(form, R.id.btn_contact_value));
        assertEquals("04-2358-1000", text(form, R.id.et_contact_cell_value));
        assertEquals("中區", text(form, R.id.btn_area_value));
        assertEquals("保固內", text(form, R.id.btn_warranty_value));          // warranty date 200 days ahead
        assertEquals("加工機", hint(form, R.id.btn_product_category_value));
        // The filled category starts a request for its products, which then narrows the product
        // drop-down to one entry.
        waitFor(() -> server.requests().toString().contains("Relation_Salesky_Comp_Get.php?parent_id=10"));
        waitFor(() -> adapterCount(form, R.id.btn_product_value) == 1);   // narrowed to the category
        assertTrue(server.requests().toString().contains("M_ServiceSky_Delivery_Order_Get.php?serial_number=VM850-0001"));
    }

    @Test
    public void deliveryPartWhenTheSettingSaysParts() {
        // Set before the form opens, so the search goes to the delivery part request instead.
        setting(server, "repair_sky_product_source", "part_list");
        RepairFormFragment form = openNewForm(server);
        // A partial serial is enough; the picked suggestion carries the full one.
        search(form, "SE180");
        pick(form, R.id.et_product_serial_value, "SE180-0107/東昇塑膠有限公司/射出成型機 SE-180");
        assertEquals("射出成型機 SE-180", text(form, R.id.btn_product_value));
        assertEquals("東昇塑膠有限公司", hint(form, R.id.btn_company_value));
        assertEquals("黃建國", text(form, R.id.btn_contact_value));
        assertEquals("保固外", text(form, R.id.btn_warranty_value));          // warranty ended 30 days ago
        assertEquals("成型與周邊", hint(form, R.id.btn_product_category_value));
        waitFor(() -> adapterCount(form, R.id.btn_product_value) == 2);   // the category's two products
        assertTrue(server.requests().toString().contains("SF_Delivery_Order_Product_List_SN_Search.php?serial_number=SE180"));
    }
}
