/*
 * Checks that the three signature fields of a new repair form each take a drawn signature and that
 * saving uploads all three as PNG files tied to the saved form. sign opens a field's pad dialog,
 * feeds the pad one touch stroke and presses the button whose label equals the translated save
 * text. After saveNew, the test filters the server's upload rows by the saved form's id.
 */
package doit.com.servicesky;

import static doit.com.servicesky.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signatures drawn on the pad are kept with the form and uploaded with it. */
@RunWith(RobolectricTestRunner.class)
public class EditorSignatureTest extends BackendTestBase {
    @After
    public void tearDown() {
        settle();
    }

    /** Taps the signature field, draws a stroke on the pad and saves it. */
    static void sign(Fragment form, int field) {
        click(form, field);
        // Tapping the field shows the pad as a dialog fragment under this tag.
        Fragment pad = dialog(form, "SignaturePadDialogFragment");
        assertNotNull("no signature pad", pad);
        ViewGroup root = (ViewGroup) pad.getView();
        // The drawing view is taken as the root's second child and the button row as its third; a
        // layout change there breaks this helper.
        View padView = root.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // Down, move and up, with rising times, make one stroke from (10,10) via (60,40) to
        // (120,30), so the pad has something to save.
        padView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        padView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        padView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 30, 0));
        ViewGroup buttons = (ViewGroup) root.getChildAt(2);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button b = (Button) buttons.getChildAt(i);
            // Buttons are matched by translated label, not by id; only the save one is clicked.
            if (b.getText().toString().equals(TranslationV1.getTranslation(TranslationV1.Key.Save_76))) b.performClick();
        }
        idle();
    }

    @Test
    public void threeSignaturesKeptAndUploadedWithTheForm() {
        RepairFormFragment form = openNewForm(server);
        fillRequired(form, "簽收");
        sign(form, R.id.iv_signal_value);
        sign(form, R.id.imageview_signal_approver);
        sign(form, R.id.imageview_signal_manager);

        JsonObject saved = saveNew(server, form);
        // The saved form flags each of the three signatures with 1.
        assertEquals(1, saved.get("repair_signature").getAsInt());
        assertEquals(1, saved.get("repair_signature_approver").getAsInt());
        assertEquals(1, saved.get("repair_signature_manager").getAsInt());
        // Uploads follow the form post, so the test polls until three uploads exist for it.
        waitFor(() -> types(server, saved).size() == 3);
        List<String> types = types(server, saved);
        assertTrue(types.toString(), types.contains("RepairSignature") && types.contains("RepairSignatureApprover")
                && types.contains("RepairSignatureManager"));
        // Every upload for this form must be named Sign_….png and be non-empty.
        for (JsonObject u : server.rows("uploads"))
            if (u.get("file_id").getAsString().equals(saved.get("id").getAsString()))
                assertTrue(u.get("name").getAsString().matches("Sign_.*\\.png") && u.get("size").getAsInt() > 0);
    }

    /**
     * Collects the type of each upload whose file_id equals the form's id.
     */
    static List<String> types(BackendServer server, JsonObject form) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : server.rows("uploads"))
            if (u.get("file_id").getAsString().equals(form.get("id").getAsString())) out.add(u.get("type").getAsString());
        return out;
    }
}
