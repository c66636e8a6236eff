package doit.com.servicesky;

import static doit.com.servicesky.RepairScreens.ENGINEER;
import static doit.com.servicesky.RepairScreens.click;
import static doit.com.servicesky.RepairScreens.ids;
import static doit.com.servicesky.RepairScreens.openList;
import static doit.com.servicesky.RepairScreens.row;
import static doit.com.servicesky.RepairScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import doit.com.servicesky.backend.BackendServer;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repair list (service menu -> repair): the default day range from the stand-in, badges, filters, refresh. */
@RunWith(RobolectricTestRunner.class)
public class RepairListTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendTestSupport.start();
        BackendTestSupport.storeLogin(server, ENGINEER);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    @Test
    public void listLoadsTheDefaultDaysWithBadges() {
        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        assertEquals(Arrays.asList("10004", "10003", "10002", "10001"), ids(list));
        View r1 = row(list, "10001");
        assertEquals("巨擘精機股份有限公司", text(r1, R.id.tvCompany));
        assertEquals("3", text(r1, R.id.tvNotificationNum));
        assertEquals(View.INVISIBLE, row(list, "10003").findViewById(R.id.tvNotificationNum).getVisibility());
    }
}
