/*
 * Covers the calendar editor's refusals and side paths against the test server. It checks that a
 * company or contact that already exists is refused, and that a new contact goes to the picked
 * factory or, without one, to the company. It also covers the group filter popup with the
 * selection it saves, and opening an event from the hello dialog's list. Each test clicks views,
 * calls idle(), and waits with BackendTestSupport.await for server replies before reading the
 * server's tables or Realm. The private helpers find dialogs by tag in the editor's child fragment
 * manager, and detect a refusal by scanning a dialog's child fragments for a DialogAlert.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CalendarEditTest.spinner;
import static doit.com.servicesky.CalendarNewCompanyContactTest.type;
import static doit.com.servicesky.CalendarTestSupport.calendarView;
import static doit.com.servicesky.CalendarTestSupport.count;
import static doit.com.servicesky.CalendarTestSupport.eventsOn;
import static doit.com.servicesky.CalendarTestSupport.idle;
import static doit.com.servicesky.CalendarTestSupport.pickFromPopup;
import static doit.com.servicesky.CalendarTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import doit.com.servicesky.api.model.CalendarEvent;
import doit.com.servicesky.api.model.CalendarFactory;
import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.servicesky.dialogs.DialogAlert;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.dialogs.DialogNewCompany;
import doit.com.servicesky.dialogs.DialogNewContact;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The calendar's rules and error paths: contact create (402, factory contacts, from an edited event), the group picker, an event opened by id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1200dp")
public class CalendarRulesTest extends BackendTestBase {
    @Test
    public void anExistingCompanyOrContactIsRefusedAndAFactoryContactJoinsItsFactory() {
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        calendarView(main, R.id.btNew).performClick();
        idle();
        FragmentCalendarNewOrEdit editor = (FragmentCalendarNewOrEdit) top(main);

        // a company of that name exists: the alert, nothing stored
        editor.getView().findViewById(R.id.btNewCompany).performClick();
        idle();
        // The company dialog is a child of the editor, so it is found in the editor's child
        // fragment manager and not the activity's.
        DialogNewCompany company = (DialogNewCompany) editor.getChildFragmentManager().findFragmentByTag(DialogNewCompany.TAG);
        type(company.getView(), R.id.etCompanyName, "巨擘精機股份有限公司");
        type(company.getView(), R.id.etAddress, "台中市");
        type(company.getView(), R.id.etTaxNumber, "11111111");
        company.getView().findViewById(R.id.btCreate).performClick();
        // The refusal shows as a DialogAlert nested in the company dialog; once it is there the
        // server has answered.
        BackendTestSupport.await(() -> alertShown(company));
        // Three rows after the refused create; a stored duplicate would show up as a fourth.
        assertEquals(3, server.table("companies").size());
        company.dismiss();
        idle();
        editor.getView().findViewById(R.id.csCompany).performClick();
        pickFromPopup("巨擘精機股份有限公司");
        // As in the new-event test, the company's factories must reach Realm before the factory
        // popup is used below.
        BackendTestSupport.await(() -> count(CalendarFactory.class) == 3);
        idle();

        // the company's contact 陳志明 exists: 402, the alert, the dialog stays for another try
        DialogNewContact dialog = newContact(editor, "陳志明");
        BackendTestSupport.await(() -> alertShown(dialog));
        // After a refusal the dialog stays added and its create button stays enabled, so the user
        // can change the name and retry, which the factory case below does.
        assertTrue(dialog.isAdded());
        assertTrue(dialog.getView().findViewById(R.id.btCreate).isEnabled());
        // Company 1 still lists two contacts, so the refused name was not appended.
        assertEquals(2, company1Contacts().size());
        dialog.dismiss();
        idle();

        // with a factory picked the contact is the factory's: 張廠長 exists there, 黃技師 is new
        editor.getView().findViewById(R.id.csFactoryArea).performClick();
        pickFromPopup("台中一廠");
        // 張廠長 already belongs to the picked factory, so this create is refused too; the same
        // dialog is then reused with a new name.
        DialogNewContact factoryDialog = newContact(editor, "張廠長");
        BackendTestSupport.await(() -> alertShown(factoryDialog));
        type(factoryDialog.getView(), R.id.etContactName, "黃技師");
        factoryDialog.getView().findViewById(R.id.btCreate).performClick();
        // Success shows as the editor's contact spinner switching to the new name, which also
        // proves the editor picked the created contact.
        BackendTestSupport.await(() -> "黃技師".equals(spinner(editor, R.id.csContact)));
        // With a factory picked, the new contact goes into that factory's contacts array, which
        // now has three entries, while the company's own list stays at two.
        JsonArray factoryContacts = BackendServer.find(server.table("factories"), "factory_id", "1").getAsJsonArray("contacts");
        assertEquals(3, factoryContacts.size());
        assertEquals(15, BackendServer.find(factoryContacts, "contact_name", "黃技師").get("contact_id").getAsLong());
        assertEquals(2, company1Contacts().size());
    }

    @Test
    public void aContactAddedWhileEditingAnEventWithoutFactoryIsTheCompanys() {
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        // openEvent opens today's existing event; cbEdit is clicked before the contact button is
        // used.
        FragmentCalendarNewOrEdit editor = CalendarEditTest.openEvent(main, LocalDate.now());
        editor.getView().findViewById(R.id.cbEdit).performClick();
        DialogNewContact dialog = newContact(editor, "周助理");
        // The contact dialog is prefilled with the opened event's company name, although no
        // company was picked in this session.
        assertEquals("巨擘精機股份有限公司", ((EditText) dialog.getView().findViewById(R.id.etCompanyName)).getText().toString());
        BackendTestSupport.await(() -> "周助理".equals(spinner(editor, R.id.csContact)));
        // With no factory on the event, the contact joins company 1's own list, which grows to
        // three.
        assertEquals(3, company1Contacts().size());
    }

    @Test
    public void allGroupsCollapseAndUncheckingOneKeepsTheOthers() {
        // salesDay, eight days out, holds an event that disappears when 業務部 is unchecked below,
        // while today's two events stay at every step.
        LocalDate today = LocalDate.now(), salesDay = today.plusDays(8);
        MainActivity main = CalendarTestSupport.openCalendar(server, false);
        // Opens the group picker; checkGroup then clicks rows in the popup shown last.
        calendarView(main, R.id.cbSelectGroups).performClick();
        idle();
        // 全選 selects every group, so the sales event appears next to today's events.
        checkGroup("全選");
        assertTrue(eventsOn(main, salesDay).contains("13:00 業務拜訪－東昇"));
        assertEquals(Arrays.asList("9:00 客戶拜訪－巨擘精機", "13:00 主管會議"), eventsOn(main, today));
        checkGroup("業務部");                               // all but 業務部
        assertFalse(eventsOn(main, salesDay).contains("13:00 業務拜訪－東昇"));
        assertEquals(Arrays.asList("9:00 客戶拜訪－巨擘精機", "13:00 主管會議"), eventsOn(main, today));
        checkGroup("業務部");                               // every group again: back to all
        assertTrue(eventsOn(main, salesDay).contains("13:00 業務拜訪－東昇"));
        // Re-checking the one unchecked group turns the select-all box back on without it being
        // clicked.
        assertTrue(((CheckBox) calendarView(main, R.id.cbSelectGroups)).isChecked());
        // The selection is kept in the calendar's shared preferences under arrSelectedGroups; with
        // all groups checked again, the stored value is just [0].
        assertEquals("[0]", RuntimeEnvironment.getApplication()
                .getSharedPreferences(CalendarTestSupport.CALENDAR_TAG, 0).getString("arrSelectedGroups", null));
    }

    @Test
    public void anEventOfTheHelloDialogIsFetchedByIdAndOpened() {
        // Starts at the hello dialog without opening the calendar, so the editor's event has to
        // come from a request of its own.
        BackendTestSupport.storeLogin(server, CalendarTestSupport.ENGINEER);
        MainActivity main = BackendTestSupport.startMain();
        DialogHello hello = (DialogHello) main.getSupportFragmentManager().findFragmentByTag(DialogHello.TAG);
        ListView jobs = hello.getView().findViewById(R.id.lv_job);
        BackendTestSupport.await(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() > 0);
        // The row view passed with the click is built from the adapter, like a tapped row.
        jobs.performItemClick(jobs.getAdapter().getView(0, null, jobs), 0, 0);
        BackendTestSupport.await(() -> top(main) instanceof FragmentCalendarNewOrEdit);
        idle();
        FragmentCalendarNewOrEdit editor = (FragmentCalendarNewOrEdit) top(main);
        assertEquals("客戶拜訪－巨擘精機", ((EditText) editor.getView().findViewById(R.id.etSubject)).getText().toString());
        // Realm holds one event, and the request log shows it was fetched from SF_Calendar_Get
        // with id=1.
        assertEquals(1, count(CalendarEvent.class));
        assertTrue(server.requests().contains("GET /api/SF_Calendar_Get.php?id=1&lang_code=zh-tw"));
    }

    /**
     * Opens the contact dialog, types the name and presses create; the reply may still be pending
     * on return, so callers wait for the alert or the spinner.
     */
    private static DialogNewContact newContact(FragmentCalendarNewOrEdit editor, String name) {
        editor.getView().findViewById(R.id.btNewContact).performClick();
        idle();
        DialogNewContact dialog = (DialogNewContact) editor.getChildFragmentManager().findFragmentByTag(DialogNewContact.TAG);
        type(dialog.getView(), R.id.etContactName, name);
        dialog.getView().findViewById(R.id.btCreate).performClick();
        idle();
        return dialog;
    }

    private static boolean alertShown(Fragment dialog) {
        // Only the dialog's direct children are scanned; an alert shown at activity level would
        // not count.
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) if (f instanceof DialogAlert) return true;
        return false;
    }

    private JsonArray company1Contacts() {
        // Reads company 1's contacts array from the server's companies table; a contact created
        // without a factory is appended there.
        return BackendServer.find(server.table("companies"), "id", "1").getAsJsonArray("contacts");
    }

    private static void checkGroup(String name) {
        // The group picker is the latest popup window, and its content view is used directly as
        // the ListView.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter instead of being read from the laid-out
            // list, so rows out of view are still found.
            View row = list.getAdapter().getView(i, null, list);
            CheckBox box = row.findViewById(R.id.checkbox);
            if (box.getText().toString().equals(name)) {
                box.performClick();
                idle();
                return;
            }
        }
        // Reached when no row's checkbox text matches the name, so a renamed group fails the test
        // loudly.
        throw new AssertionError("no group " + name);
    }
}
