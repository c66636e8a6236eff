/*
 * Checks the greeting dialog shown over the main screen after login: its user fields, its
 * three-day schedule and notice count, and where its shortcuts lead or do not lead. Each test logs
 * a seeded account in, starts MainActivity and waits in hello() until the dialog's view switcher
 * is visible, so its lists have loaded before they are read. The outcome is read from the fragment
 * in the content container and from whether the dialog is still found under its tag.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.settle;
import static doit.com.servicesky.CoreScreens.text;
import static doit.com.servicesky.CoreScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.calendar.FragmentCalendar;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.home.FragmentHome;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;
import doit.com.servicesky.warranty.FragmentWarranty;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hello dialog over the main screen: the user, today's schedule and notices, and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelloTest extends BackendTestBase {
    private static DialogFragment hello(MainActivity main) {
        DialogFragment hello = dialog(main, DialogHello.TAG);
        ViewSwitcher list = view(hello, R.id.view_switcher);
        // The switcher becomes visible once the schedule has arrived; settle then flushes the UI
        // work posted with it.
        run(() -> list.getVisibility() == View.VISIBLE);
        settle();
        return hello;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    private static String row(ListView list, int position, int id) {
        // Builds a fresh row view at that position from the adapter and reads one TextView in it.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void helloListsTheUserTheNextThreeDaysAndTheNoticesAndItsServiceShortcutOpensRepairSearch() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        DialogFragment hello = hello(main);
        assertEquals("您好", text(hello, R.id.tv_title));
        assertEquals("Hello, 王大明!", text(hello, R.id.tv_user));
        assertEquals("技術服務部", text(hello, R.id.tv_department));
        assertEquals("維修工程師", text(hello, R.id.tv_job));
        assertEquals(LocalDate.now().toString(), text(hello, R.id.tv_today));
        // The notice count comes from a separate reply, so it is polled instead of read once.
        run(() -> "3".equals(text(hello, R.id.tv_message_num)));

        ListView list = view(hello, R.id.lv_job);
        assertEquals(1, ((ViewSwitcher) view(hello, R.id.view_switcher)).getDisplayedChild());
        assertEquals(3, list.getAdapter().getCount());      // today, tomorrow, the day after; not day 5
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM-dd");
        assertEquals(LocalDate.now().format(day), row(list, 0, R.id.tv_date));
        assertEquals("09:00-10:30", row(list, 0, R.id.tv_time));
        assertEquals("客戶拜訪－巨擘精機", row(list, 0, R.id.tv_subject));
        assertEquals("設備保養", row(list, 1, R.id.tv_subject));           // invited by another user
        assertEquals(LocalDate.now().plusDays(2).format(day), row(list, 2, R.id.tv_date));
        assertEquals("22:00-23:59", row(list, 2, R.id.tv_time));          // runs past midnight

        click(hello, R.id.ibtn_service);
        settle();
        assertTrue(shown(main) instanceof FragmentRepairFormSearch);
        // The dialog closes itself when a shortcut navigates.
        assertNull(dialog(main, DialogHello.TAG));
    }

    @Test
    public void closingTheDialogWhileATappedEventLoadsOpensNothing() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        DialogFragment hello = hello(main);
        ListView list = view(hello, R.id.lv_job);
        // A null row view is enough to start the event fetch; the dialog is dismissed before the
        // reply comes.
        list.performItemClick(null, 0, 0);
        hello.dismiss();                                                    // closed before the event answers
        main.getSupportFragmentManager().executePendingTransactions();
        // Waits until no CALENDAR_GET_EVENTS request is active, so the late reply has finished
        // before the screen is checked.
        BackendTestSupport.await(() -> Api.getActiveRequest(Api.REQUEST.CALENDAR_GET_EVENTS) == 0);
        settle();
        // The home screen stays: a reply that arrives after the dismissal opens no editor.
        assertTrue(shown(main) instanceof FragmentHome);
    }

    /** The warranty and calendar shortcuts; a shortcut whose permission is below 2 does nothing. */
    @Test
    public void shortcutsOpenWarrantyAndCalendarOnlyWithThePermission() {
        // Account 2's calendar permission is lowered to 1 before login, so the logged-in session
        // carries it.
        server.account(2).getAsJsonObject("permission").addProperty("servicesky_calendar", 1);
        BackendTestSupport.storeLogin(server, "manager@service.example");
        MainActivity main = BackendTestSupport.startMain();
        DialogFragment hello = hello(main);

        click(hello, R.id.ibtn_calendar);
        settle();
        // Nothing navigates and the dialog stays open, so the next shortcut can be tapped on the
        // same dialog.
        assertTrue(shown(main) instanceof FragmentHome);
        assertNotNull(dialog(main, DialogHello.TAG));

        click(hello, R.id.ibtn_warranty);                                  // permission 2
        settle();
        assertTrue(shown(main) instanceof FragmentWarranty);
        assertNull(dialog(main, DialogHello.TAG));
    }

    @Test
    public void calendarShortcutOpensTheCalendar() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        click(hello(main), R.id.ibtn_calendar);
        settle();
        assertTrue(shown(main) instanceof FragmentCalendar);
    }
}
