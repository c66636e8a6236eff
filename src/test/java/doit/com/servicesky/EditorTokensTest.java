package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import doit.com.servicesky.repair_form_v2.RepairFormFragment;
import doit.com.servicesky.repair_form_v2.widget.TokenView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tokens for service types, engineers, co-workers and question categories; the form's id lists follow. */
@RunWith(RobolectricTestRunner.class)
public class EditorTokensTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    /** Removes the index-th token, as a tap on it with the delete style does. */
    @SuppressWarnings("unchecked")
    private static void remove(RepairFormFragment form, int id, int index) {
        TokenView tokens = v(form, id);
        tokens.removeObject(tokens.getObjects().get(index));
        idle();
    }

    private static int suggestions(RepairFormFragment form, int id) {
        return adapterCount(form, id);
    }

    @Test
    public void tokensAddedAndRemovedFollowTheIdLists() {
        RepairFormFragment form = openNewForm(server);
        fillRequired(form, "溫控異常");
        assertEquals(3, suggestions(form, R.id.btn_service_category_value));
        pick(form, R.id.btn_service_category_value, "維修");
        pick(form, R.id.btn_service_category_value, "安裝");
        assertEquals(1, suggestions(form, R.id.btn_service_category_value));      // chosen ones leave the suggestions
        remove(form, R.id.btn_service_category_value, 0);                          // 維修
        assertEquals(2, suggestions(form, R.id.btn_service_category_value));

        pick(form, R.id.btn_assigned_value, "李小華");                               // the user is there by default
        remove(form, R.id.btn_assigned_value, 0);                                  // 王大明
        int coworkers = suggestions(form, R.id.btn_in_joint_value);
        pick(form, R.id.btn_in_joint_value, "陳業務");
        assertEquals(coworkers - 1, suggestions(form, R.id.btn_in_joint_value));   // a new form's post carries no co-workers: see the update test
        pick(form, R.id.btn_issue_category_value, "電氣");
        pick(form, R.id.btn_issue_category_value, "軟體");
        assertEquals(2, ((TokenView) v(form, R.id.btn_issue_category_value)).getObjects().size());

        JsonObject saved = saveNew(server, form);
        assertEquals("2", saved.get("service_type_id").getAsString());
        assertEquals("2", saved.get("fix_user_id").getAsString());
        assertEquals("1,3", saved.get("issue_type").getAsString());
    }
}
