/*
 * Tests the service menu reached from the home menu's service request entry. Opening the menu
 * makes the app fetch 16 master lists into Realm; awaitMasters polls the DatabaseManager readers
 * until none of the lists is empty. open taps an entry, checks the fragment it shows, then goes
 * back to the menu. The other tests check two things. First, a lost session sends the app to the
 * launcher exactly once after all 16 lookups fail. Second, permissions and an offline login
 * disable entries, and offline mode sends no Lov_Get requests.
 */
package doit.com.servicesky;

import static doit.com.servicesky.CoreScreens.click;
import static doit.com.servicesky.CoreScreens.dialog;
import static doit.com.servicesky.CoreScreens.run;
import static doit.com.servicesky.CoreScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.dialogs.DialogHello;
import doit.com.servicesky.home.FragmentServiceRequest;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.price.FragmentPriceSearch;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;
import doit.com.servicesky.warranty.FragmentWarranty;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service menu from the home menu: it refreshes the 16 master lists; its entries, permissions, offline mode. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceMenuTest extends BackendTestBase {
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    private static MainActivity openServiceMenu() {
        MainActivity main = BackendTestSupport.startMain();
        // The hello dialog that startMain leaves showing is dismissed before the entry is tapped.
        dialog(main, DialogHello.TAG).dismiss();
        click(main.findViewById(R.id.btServiceRequest));
        settle();
        assertTrue(shown(main) instanceof FragmentServiceRequest);
        return main;
    }

    /** Waits until the 16 master lists that opening the service menu fetches are all in Realm. */
    private static void awaitMasters() {
        // Each supplier reads one master table from Realm; all 16 tables the menu fetches must be
        // listed, or the wait could end while some are still unwritten.
        List<Supplier<List<?>>> masters = Arrays.asList(DatabaseManager::readAllLovRepairStatus,
                DatabaseManager::readAllLovRepairType, DatabaseManager::readAllLovArea, DatabaseManager::readAllRepairProduct,
                DatabaseManager::readAllLovWarranty, DatabaseManager::readAllLovServiceType, DatabaseManager::readAllFixUser,
                DatabaseManager::readAllInTeamworker, DatabaseManager::readAllLovQuestionCategory,
                DatabaseManager::readAllLovResponsibility, DatabaseManager::readAllLovCurrency,
                DatabaseManager::readAllLovSatisfaction, DatabaseManager::readAllTax, DatabaseManager::readAllCompany,
                DatabaseManager::readAllLovLocation, DatabaseManager::readAllLovPurpose);
        // run re-checks all 16 tables on each pass of the looper and fails after its timeout if
        // any stays empty.
        run(() -> masters.stream().noneMatch(m -> m.get().isEmpty()));
    }

    private static void open(MainActivity main, int entry, Class<? extends Fragment> screen) {
        click(main.findViewById(entry));
        settle();
        assertTrue(screen.getSimpleName(), screen.isInstance(shown(main)));
        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof FragmentServiceRequest);
    }

    @Test
    public void openingRefreshesTheSixteenMastersAndEachEntryOpensItsScreen() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = openServiceMenu();
        awaitMasters();
        // Status 1 reads back with the server's text, which shows the fetched lists were actually
        // stored.
        assertEquals("待處理", DatabaseManager.readLovRepairStatusById("1").toString());   // in the data language

        open(main, R.id.btRepair, FragmentRepairFormSearch.class);
        open(main, R.id.btPrice, FragmentPriceSearch.class);
        open(main, R.id.btWarranty, FragmentWarranty.class);
    }

    @Test
    public void anExpiredSessionGoesBackToTheLauncherOnce() {
        BackendTestSupport.storeLogin(server, "engineer@service.example");
        MainActivity main = BackendTestSupport.startMain();
        dialog(main, DialogHello.TAG).dismiss();
        // settle lets the main screen's own startup requests finish before the session is dropped
        // and the request count is taken.
        settle();
        server.setSessionRequired(true);                                    // the back end forgets the session
        // Requests are counted from here, so only those triggered by the menu are compared.
        int before = server.requests().size();
        click(main.findViewById(R.id.btServiceRequest));
        // each of the 16 lookups answers 403
        run(() -> server.requests().size() - before >= 16 && Api.getClient().dispatcher().runningCallsCount() == 0
                && Api.getClient().dispatcher().queuedCallsCount() == 0);
        // The wait also needs the OkHttp dispatcher to be idle, so every 403 has been handled
        // before the started activities are counted.
        settle();
        assertTrue(main.isFinishing());
        int launchers = 0;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            if (next.getComponent().getClassName().equals(LauncherActivity.class.getName())) launchers++;
        // Even though all 16 lookups failed, exactly one launcher start may appear among the
        // activities the main screen started.
        assertEquals(1, launchers);
    }

    @Test
    public void entriesAreDisabledByPermissionsAndOfflineModeFetchesNothing() {
        // Warranty permission 1 disables that entry, while price, which has permission 2, stays
        // enabled.
        server.account(2).getAsJsonObject("permission").addProperty("servicesky_warranty", 1);
        BackendTestSupport.storeLogin(server, "manager@service.example");
        MainActivity main = openServiceMenu();
        assertFalse(main.findViewById(R.id.btWarranty).isEnabled());
        assertTrue(main.findViewById(R.id.btPrice).isEnabled());                          // permission 2
        assertTrue(main.findViewById(R.id.btRepair).isEnabled());
        // Waiting for the masters here makes the online fetches finish before the offline count is
        // taken, so late requests are not counted against offline mode.
        awaitMasters();                                                                    // the online fetches are done

        // storeLogin returns the Login it stored; that Login is flagged offline and written back
        // with Login.update, so the next menu reads it as offline.
        Login offline = BackendTestSupport.storeLogin(server, "engineer@service.example");
        offline.setOffline(true);                                                          // as an offline login stores it
        Login.update(Realm.getDefaultInstance(), offline);
        // Counting from here limits the check to requests made after the offline menu opens.
        int before = server.requests().size();
        main = openServiceMenu();
        // Offline, the repair entry stays usable while price and warranty are disabled.
        assertTrue(main.findViewById(R.id.btRepair).isEnabled());
        assertFalse(main.findViewById(R.id.btPrice).isEnabled());
        assertFalse(main.findViewById(R.id.btWarranty).isEnabled());
        settle();
        // settle gives any fetch time to start before the request log is searched for Lov_Get
        // calls.
        assertTrue(server.requests().subList(before, server.requests().size()).stream().noneMatch(r -> r.contains("Lov_Get")));
    }
}
