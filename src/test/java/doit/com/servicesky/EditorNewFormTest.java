/*
 * Drives a newly opened repair form against the test backend, checking the defaults it fills in
 * and how picking a company reloads the area, address, factories and contacts. It then checks how
 * a factory and a contact fill the address and phone fields, and that each pick list keeps the
 * entry chosen. Picks that start a load are followed by waitFor on the resulting hint or adapter
 * count, because those loads finish asynchronously. tearDown settles pending work after the test.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import doit.com.framework_one.model.FixUser;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;
import doit.com.servicesky.repair_form_v2.widget.TokenView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new form with the Login's defaults; company → area, factories, contacts (+ required contact); pick lists. */
@RunWith(RobolectricTestRunner.class)
public class EditorNewFormTest extends BackendTestBase {
    @After
    public void tearDown() {
        // settle runs after every test, so work still pending from one test cannot spill into the
        // next.
        settle();
    }

    @Test
    public void newFormDefaultsCompanyAndPickLists() {
        RepairFormFragment form = openNewForm(server);
        // defaults: request date now with its time (Repair_Request_Time_Display 1), 5% tax, the first status, the user as engineer
        assertTrue(text(form, R.id.btn_repair_date_value).startsWith(new SimpleDateFormat("yyyy-MM-dd ").format(new Date())));
        assertTrue(text(form, R.id.btn_repair_date_value).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("5%", text(form, R.id.et_tax_value));
        assertEquals("待處理", text(form, R.id.btn_status_value));
        assertEquals("新台幣", text(form, R.id.btn_currency_value));     // no currency yet: the first one
        // The engineer field is a TokenView, so its chosen objects are read directly; exactly one
        // FixUser with user_id 1 is expected.
        List<?> engineers = ((TokenView) v(form, R.id.btn_assigned_value)).getObjects();
        assertEquals(1, engineers.size());
        assertEquals(1, ((FixUser) engineers.get(0)).getUser_id());

        // account type 1: contact optional; its factories and employed contacts are loaded
        pick(form, R.id.btn_company_value, "巨擘精機股份有限公司");
        // The empty hint means the contact is optional; both lists reaching two entries shows that
        // the company's factories and contacts have arrived.
        waitFor(() -> "".equals(hint(form, R.id.btn_contact_value))
                && adapterCount(form, R.id.btn_factory_value) == 2 && adapterCount(form, R.id.btn_contact_value) == 2);
        // account type 2: the contact is required; the company's area and address
        pick(form, R.id.btn_company_value, "南光金屬工業");
        waitFor(() -> "必填".equals(hint(form, R.id.btn_contact_value)));
        assertEquals("南區", text(form, R.id.btn_area_value));
        assertEquals("新生路 88 號", text(form, R.id.et_address_value));
        // After this company is picked the contact list has no entries, so the previous company's
        // contacts are not carried over.
        assertEquals(0, adapterCount(form, R.id.btn_contact_value));

        // Picking the first company again must reload the same two factories and two contacts,
        // which shows that every pick triggers the reload, not only the first one.
        pick(form, R.id.btn_company_value, "巨擘精機股份有限公司");
        waitFor(() -> "".equals(hint(form, R.id.btn_contact_value))
                && adapterCount(form, R.id.btn_factory_value) == 2 && adapterCount(form, R.id.btn_contact_value) == 2);
        // The contact pick fills phone, email and cell in one step.
        pick(form, R.id.btn_contact_value, "林美玲");
        assertEquals("0922-111-222", text(form, R.id.et_phone_value));
        assertEquals("lin@giant-machine.example", text(form, R.id.et_email_value));
        assertEquals("04-2358-1001", text(form, R.id.et_contact_cell_value));
        // Choosing a factory overwrites the address that the company set.
        pick(form, R.id.btn_factory_value, "彰化二廠");
        assertEquals("彰化縣鹿港鎮工業西路 2 號", text(form, R.id.et_address_value));
        assertEquals("", text(form, R.id.btn_contact_value));                 // a factory's contacts replace the company's
        pick(form, R.id.btn_contact_value, "吳組長");
        assertEquals("0922-000-333", text(form, R.id.et_phone_value));

        pick(form, R.id.btn_status_value, "處理中");
        pick(form, R.id.btn_form_type_value, "送修");
        pick(form, R.id.btn_area_value, "北區");
        pick(form, R.id.btn_warranty_value, "保固外");
        pick(form, R.id.btn_responsibility_assessment_value, "本公司");
        pick(form, R.id.btn_service_result_value, "滿意");
        pick(form, R.id.btn_currency_value, "美元");
        pick(form, R.id.et_tax_value, "0%");
        // With no category chosen, all three products are offered; the category pick below cuts
        // this to two, and the load is awaited.
        assertEquals(3, adapterCount(form, R.id.btn_product_value));
        pick(form, R.id.btn_product_category_value, "成型與周邊");             // narrows the products to the category's
        waitFor(() -> adapterCount(form, R.id.btn_product_value) == 2);
        pick(form, R.id.btn_product_value, "空壓機 AC-75");
        // shown and ids are parallel arrays: shown[i] is the text expected in the view ids[i], so
        // both must keep the same length and order.
        String[] shown = {"處理中", "送修", "北區", "保固外", "本公司", "滿意", "美元", "0%", "成型與周邊", "空壓機 AC-75"};
        int[] ids = {R.id.btn_status_value, R.id.btn_form_type_value, R.id.btn_area_value, R.id.btn_warranty_value,
                R.id.btn_responsibility_assessment_value, R.id.btn_service_result_value, R.id.btn_currency_value,
                R.id.et_tax_value, R.id.btn_product_category_value, R.id.btn_product_value};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(form, ids[i]));
    }
}
