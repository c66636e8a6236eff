/*
 * Exercises the local Realm store without a server. It covers DatabaseManager's write and read
 * helpers, the models' own query helpers, and RealmManager.saveDataToRealm fed a JSON answer built
 * in memory. list turns a JSON array into a growable list of model objects. save wraps a result in
 * the status, msg and result envelope of an API answer, so the same parsing path runs as for a
 * live response. Two tests cover live Realm objects. In one, an upsert shows through an object
 * already held. In the other, a delete on another thread invalidates a held object and shrinks
 * async results at once, while their change listener fires only when the main looper runs.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.RealmManager;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ProductCategory;
import doit.com.servicesky.api.model.ServiceCompany;
import doit.com.servicesky.api.model.WarrantySearch;
import io.realm.Realm;
import io.realm.RealmResults;

/** The local database every screen stands on, through DatabaseManager and the models' own helpers. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * The shared production Gson, so JSON field names map onto the models exactly as when parsing
     * server answers.
     */
    private final Gson gson = GsonUtils.getGson();

    /**
     * Copying into an ArrayList gives a growable list, unlike the fixed-size view Arrays.asList
     * returns.
     */
    private <T> List<T> list(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(gson.fromJson(json, type)));
    }

    private static void save(String result, Api.REQUEST request) {
        // Status 0 with an empty msg forms a successful answer; result is inserted raw, so it must
        // itself be valid JSON, an array in every call here.
        String json = "{\"status\":0,\"msg\":\"\",\"result\":" + result + "}";
        RealmManager.saveDataToRealm(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), request);
    }

    @Test
    public void masterListIsOverwrittenAndReadBackByKeyAndSorted() {
        // as FragmentServiceRequest's callbacks do: delete all, then write the server's list
        DatabaseManager.deleteAllLovRepairStatus();
        // The first list includes key 9, which the second omits, so the null read below shows the
        // delete-all step removed it.
        DatabaseManager.createOrUpdateLovRepairStatus(list("[{\"key\":\"1\",\"value\":\"Old\"},{\"key\":\"9\",\"value\":\"Gone\"}]", LovRepairStatus[].class));
        DatabaseManager.deleteAllLovRepairStatus();
        DatabaseManager.createOrUpdateLovRepairStatus(list("[{\"key\":\"2\",\"value\":\"In progress\"},{\"key\":\"1\",\"value\":\"Pending\"}]", LovRepairStatus[].class));

        assertEquals(2, DatabaseManager.readAllLovRepairStatus().size());
        // Key 1 was written twice; reading "Pending" shows the second write replaced the first
        // value.
        assertEquals("Pending", DatabaseManager.readLovRepairStatusById("1").getValue());
        assertEquals("2", DatabaseManager.readLovRepairStatusByName("In progress").getKey());
        assertNull(DatabaseManager.readLovRepairStatusById("9"));

        // The three orders are given with their dates out of order, so any sorting shows in the
        // result.
        DatabaseManager.createDeliveryOrder(list("[{\"delivery_number\":\"D2\",\"delivery_date\":\"2024-03-02\"},"
                + "{\"delivery_number\":\"D1\",\"delivery_date\":\"2024-01-05\"},{\"delivery_number\":\"D3\",\"delivery_date\":\"2024-12-24\"}]",
                WarrantySearch[].class));
        List<String> numbers = new ArrayList<>();
        // true yields the latest delivery date first, so the numbers come back D3, D2, D1.
        for (WarrantySearch w : DatabaseManager.readAllDeliveryOrderSortDeliveryDate(true)) numbers.add(w.getDelivery_number());
        assertEquals(Arrays.asList("D3", "D2", "D1"), numbers);
    }

    @Test
    public void upsertByPrimaryKeyIsSeenByTheObjectAlreadyHeld() {
        Login login = gson.fromJson("{\"user_id\":7,\"name\":\"Engineer\"}", Login.class);
        // Only a row flagged active is what the query below and Login.getLogin pick up.
        login.setActivity(true);
        Login.update(Realm.getDefaultInstance(), login);
        // ParentFragment holds the active Login for the screen's life
        Realm realm = Realm.getDefaultInstance();
        // held is a managed object bound to this Realm instance, not a detached copy, so later
        // writes to the same row show through it.
        Login held = realm.where(Login.class).equalTo("activity", true).findFirst();

        Login renamed = gson.fromJson("{\"user_id\":7,\"name\":\"Chief engineer\"}", Login.class);
        renamed.setActivity(true);
        // The same user_id 7 makes this update land on the existing row.
        Login.update(Realm.getDefaultInstance(), renamed);

        assertEquals("Chief engineer", held.getName());
        assertEquals("Chief engineer", Login.getLogin().getName());
        // One row after two updates confirms the second replaced the first instead of inserting.
        assertEquals(1, realm.where(Login.class).findAll().size());
    }

    @Test
    public void categoriesAreFoundThroughTheirListOfProductIds() {
        // Product 10 is listed by Presses and by CNC lathes, product 11 only by Lathes, and Lathes
        // names category 3 as its child.
        save("[{\"id\":1,\"sort\":2,\"name\":\"Presses\",\"product_ids_sorts\":[{\"id\":10,\"sort\":1}],\"product_category_ids_sorts\":[]},"
                + "{\"id\":2,\"sort\":1,\"name\":\"Lathes\",\"product_ids_sorts\":[{\"id\":11,\"sort\":1}],\"product_category_ids_sorts\":[{\"id\":3,\"sort\":1}]},"
                + "{\"id\":3,\"sort\":1,\"name\":\"CNC lathes\",\"product_ids_sorts\":[{\"id\":10,\"sort\":2}],\"product_category_ids_sorts\":[]}]",
                Api.REQUEST.MACHINE_KM_GET_PRODUCT_CATEGORY);
        Product product = new Product();
        product.setId(10);

        List<String> names = new ArrayList<>();
        // Only the two categories whose product_ids_sorts contain id 10 are returned.
        for (ProductCategory c : ProductCategory.getCategoryOfProduct(product)) names.add(c.getName());
        assertEquals(Arrays.asList("Presses", "CNC lathes"), names);
        // roots: not listed as anyone's child, by sort then id
        names.clear();
        for (ProductCategory c : ProductCategory.getRootCategories()) names.add(c.getName());
        // Of ids 1, 2 and 3, category 3 drops out as Lathes' child; Lathes with sort 1 then
        // precedes Presses with sort 2.
        assertEquals(Arrays.asList("Lathes", "Presses"), names);
    }

    @Test
    public void deleteInvalidatesHeldObjectsAndShrinksLiveResults() {
        save("[{\"id\":1,\"name\":\"Beta Works\"},{\"id\":2,\"name\":\"Acme\"}]", Api.REQUEST.SERVICE_GET_COMPANY);
        Realm realm = Realm.getDefaultInstance();
        // The listener is added before the first idle, so delivery of the async query's first load
        // counts as call 1.
        RealmResults<ServiceCompany> companies = ServiceCompany.getAllAsync(realm);
        // A managed object for company 1 is held across the delete so its invalidation can be
        // checked.
        ServiceCompany beta = ServiceCompany.getCompanyByID(1);
        // A one-element array lets the lambda increment a counter it captures.
        int[] calls = {0};
        companies.addChangeListener(results -> calls[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("async results deliver their first load", 1, calls[0]);
        assertEquals("Acme", companies.get(0).getName());

        // the server no longer lists company 1: RealmManager's sweep deletes it, on a background thread
        Thread sync = new Thread(() -> save("[{\"id\":2,\"name\":\"Acme\"}]", Api.REQUEST.SERVICE_GET_COMPANY));
        sync.start();
        // join blocks until the other thread's write has finished; an interrupt is turned into a
        // test failure.
        try { sync.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
        // After the commit the held object is invalid, and reading its fields would throw.
        assertFalse(beta.isValid());
        assertEquals(1, companies.size());
        // The results already show one company, yet the listener has not run: its notification
        // waits on the main looper.
        assertEquals(1, calls[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the listener fires on the main looper", 2, calls[0]);
    }

    @Test
    public void userListsInAndOutsideOfAnIdListIncludingEmpty() {
        DatabaseManager.createFixUser(list("[{\"user_id\":1,\"user_name\":\"Ann\"},{\"user_id\":2,\"user_name\":\"Bo\"}]", FixUser[].class));
        assertEquals(1, DatabaseManager.readFixUser("2").size());
        // An empty id list matches nobody, while the outside-of query with an empty list excludes
        // nobody and returns both users.
        assertTrue(DatabaseManager.readFixUser("").isEmpty());
        assertEquals(2, DatabaseManager.readFixUserByOutsideFixUserIds("").size());
        assertEquals("Ann", DatabaseManager.readFixUserByOutsideFixUserIds("2").get(0).getUser_name());
    }
}
