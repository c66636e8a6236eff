package doit.com.servicesky;

import static doit.com.servicesky.RepairScreens.ENGINEER;
import static doit.com.servicesky.RepairScreens.click;
import static doit.com.servicesky.RepairScreens.ids;
import static doit.com.servicesky.RepairScreens.openList;
import static org.junit.Assert.assertEquals;

import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The repair list's eight column headers: a first click sorts ascending, the next one descending. */
@RunWith(RobolectricTestRunner.class)
public class RepairSortTest extends BackendTestBase {
    @Before
    public void setUp() throws Exception {
        BackendTestSupport.storeLogin(server, ENGINEER);
    }

    @Test
    public void eachColumnHeaderSortsBothWays() {
        FragmentRepairFormSearch list = openList(BackendTestSupport.startMain());
        assertEquals(Arrays.asList("10004", "10003", "10002", "10001"), ids(list));   // default: repair id, descending
        int[] headers = {R.id.cbStatus, R.id.cbRepairDate, R.id.cbRepairId, R.id.cbCompany, R.id.cbProduct,
                R.id.cbProductSerial, R.id.cbDescription, R.id.cbAssignedTo};
        String[][] ascending = {
                {"10002", "10001", "10004", "10003"},    // status 1, 2, 2, 3 (ties by repair id)
                {"10004", "10003", "10002", "10001"},    // request date
                {"10001", "10002", "10003", "10004"},    // repair id
                {"10003", "10001", "10004", "10002"},    // company: 南光 < 巨擘 < 東昇
                {"10001", "10004", "10002", "10003"},    // product: CNC < 射出 < 空壓機
                {"10003", "10002", "10004", "10001"},    // serial: AC75 < SE180 < VM850-2105 < VM850-2301
                {"10001", "10003", "10004", "10002"},    // description: 主 < 定 < 控 < 溫
                {"10003", "10004", "10001", "10002"}};   // assigned: 李小華 < 王大明 < 王大明,李小華
        for (int i = 0; i < headers.length; i++) {
            click(list.getView().findViewById(headers[i]));
            assertEquals("header " + i, Arrays.asList(ascending[i]), ids(list));
            assertEquals(true, list.getView().findViewById(headers[i]).isActivated());
            click(list.getView().findViewById(headers[i]));
            List<String> descending = new ArrayList<>(Arrays.asList(ascending[i]));
            Collections.reverse(descending);
            assertEquals("header " + i, descending, ids(list));
        }
    }
}
