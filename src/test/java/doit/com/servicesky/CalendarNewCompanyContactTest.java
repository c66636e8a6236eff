/*
 * Walks through the editor's new-company and new-contact dialogs. Each dialog is opened from its
 * button and found by tag in the editor's child fragment manager. It is then filled through type
 * and submitted, and the test waits until the editor's spinner shows the created name. The contact
 * dialog opens only after the company exists, because it is prefilled with the selected company's
 * name. Results are checked both in the server rows and in the app's local company and contact
 * lookups.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarEditTest.spinner;
import static doit.com.servicesky.CalendarTestSupport.calendarView;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.ServiceContact;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.servicesky.dialogs.DialogNewCompany;
import doit.com.servicesky.dialogs.DialogNewContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new company and a new contact made from the event editor are created on the stand-in and selected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarNewCompanyContactTest extends BackendTestBase {
    @Test
    public void newCompanyThenNewContactAreCreatedAndSelected() {
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        // The New button opens an empty editor, where the new-company button is visible.
        calendarView(main, R.id.btNew).performClick();
        idle();
        FragmentCalendarNewOrEdit editor = (FragmentCalendarNewOrEdit) top(main);
        View newCompany = editor.getView().findViewById(R.id.btNewCompany);
        assertEquals(View.VISIBLE, newCompany.getVisibility());

        newCompany.performClick();
        idle();
        DialogNewCompany company = (DialogNewCompany) editor.getChildFragmentManager().findFragmentByTag(DialogNewCompany.TAG);
        type(company.getView(), R.id.etCompanyName, "北辰自動化有限公司");
        type(company.getView(), R.id.etAddress, "台中市南屯區精科路 3 號");
        type(company.getView(), R.id.etTaxNumber, "87654321");
        company.getView().findViewById(R.id.btCreate).performClick();
        // Waiting on the spinner label covers both the create request and the editor selecting the
        // result.
        BackendTestSupport.await(() -> "北辰自動化有限公司".equals(spinner(editor, R.id.csCompany)));
        JsonObject stored = BackendServer.find(server.table("companies"), "name", "北辰自動化有限公司");
        assertEquals("87654321", stored.get("tax_number").getAsString());
        // The server stores the street inside a nested address object rather than as a flat field.
        assertEquals("台中市南屯區精科路 3 號", stored.getAsJsonObject("address").get("street").getAsString());
        // The id the server assigned must also be found through the app's local company lookup.
        assertNotNull(ServiceCompany.getCompanyByID(stored.get("id").getAsLong()));

        editor.getView().findViewById(R.id.btNewContact).performClick();
        idle();
        DialogNewContact contact = (DialogNewContact) editor.getChildFragmentManager().findFragmentByTag(DialogNewContact.TAG);
        assertEquals("北辰自動化有限公司", ((EditText) contact.getView().findViewById(R.id.etCompanyName)).getText().toString());
        type(contact.getView(), R.id.etContactName, "林經理");
        contact.getView().findViewById(R.id.btCreate).performClick();
        BackendTestSupport.await(() -> "林經理".equals(spinner(editor, R.id.csContact)));
        // The new contact is stored in the company row's contacts array.
        JsonObject created = BackendServer.find(stored.getAsJsonArray("contacts"), "name", "林經理");
        // The local contact lookup must give the new company's id as the contact's company_id,
        // which links the two.
        assertEquals(stored.get("id").getAsLong(), ServiceContact.getContactByID(created.get("id").getAsLong()).getCompany_id());
    }

    /**
     * Sets the text directly, without sending key events.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
