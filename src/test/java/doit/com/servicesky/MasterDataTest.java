/*
 * Fires sixteen master-data requests through HttpRequester against the test back end and stores
 * each answer the way FragmentServiceRequest does. It then compares every stored table with the
 * server's seed rows. Each request gets a callback from replace. That callback either runs its
 * delete-all-then-write action or records a failure, and in both cases counts down the shared
 * latch. The test waits on the latch before reading the database. lov, field and texts reduce seed
 * rows and stored objects to sorted string lists, so every comparison ignores row order.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovLocation;
import doit.com.framework_one.model.LovPurpose;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.utils.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 16 masters FragmentServiceRequest.onCreate fetches and stores for the repair, price and warranty screens. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataTest extends BackendTestBase {
    /**
     * The count must equal the number of requests issued; with one more request await could return
     * before its answer, with one fewer it times out.
     */
    private final CountDownLatch answered = new CountDownLatch(16);
    /**
     * Callbacks run on OkHttp threads, so failures go into a synchronized list; it holds both
     * status messages and exceptions.
     */
    private final List<Object> failures = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // Sets the first-start locale, which the test then reads through Settings as the data
        // locale for the requests.
        BackendTestSupport.firstStartLocale();
    }

    /** FragmentServiceRequest's callback rule: status 0 with rows replaces the table; anything else is a failure here. */
    private <T> HttpResponseCallback<T> replace(Class<T> cls, Consumer<List<T>> deleteAllThenWrite) {
        // Each callback parses the answer with the production Gson into an HttpResponse of the
        // given model class.
        return new HttpResponseCallback<T>(cls, GsonUtils.getGson()) {
            @Override
            public void onSuccess(HttpResponse<T> httpResult) {
                // Status 0 with an empty result also counts as a failure, so a master missing from
                // the seed is caught and its table left untouched.
                if (httpResult.getStatus() == 0 && !httpResult.getResult().isEmpty()) deleteAllThenWrite.accept(httpResult.getResult());
                else failures.add(cls.getSimpleName() + " status " + httpResult.getStatus());
                // countDown follows the write, so once await returns every successful table has
                // been written and the writes are visible to the test thread.
                answered.countDown();
            }

            @Override
            public void onFail(IOException e) {
                failures.add(e);
                // A transport failure also releases the latch, so await does not sit out the full
                // timeout for a dead request.
                answered.countDown();
            }
        };
    }

    @Test
    public void sixteenMastersAreStoredAndReadBack() throws Exception {
        // A tax row with id 9 is stored before the fetch; the final tax list holding only the
        // seed's two names shows the delete-all step ran.
        Tax staleTax = new Tax();
        staleTax.setTax_id(9);
        staleTax.setTax_name("9%");
        DatabaseManager.createOrUpdateTax(Collections.singletonList(staleTax));

        String locale = Settings.getSettings().getCurrentDataLocale().locale;   // "zh-tw"
        Object tag = this;
        // Each action empties its table and then writes the server's list, so rows absent from the
        // answer do not survive.
        HttpRequester.getRepairStatus(locale, tag, replace(LovRepairStatus.class, l -> { DatabaseManager.deleteAllLovRepairStatus(); DatabaseManager.createOrUpdateLovRepairStatus(l); }));
        HttpRequester.getRepairType(locale, tag, replace(LovRepairType.class, l -> { DatabaseManager.deleteAllLovRepairType(); DatabaseManager.createOrUpdateLovRepairType(l); }));
        HttpRequester.getArea(locale, tag, replace(LovArea.class, l -> { DatabaseManager.deleteAllLovArea(); DatabaseManager.createLovArea(l); }));
        HttpRequester.getRepairProduct(tag, replace(RepairProduct.class, l -> { DatabaseManager.deleteAllRepairProduct(); DatabaseManager.createOrUpdateRepairProduct(l); }));
        HttpRequester.getWarranty(locale, tag, replace(LovWarranty.class, l -> { DatabaseManager.deleteAllLovWarranty(); DatabaseManager.createOrUpdateLovWarranty(l); }));
        HttpRequester.getServiceType(locale, tag, replace(LovServiceType.class, l -> { DatabaseManager.deleteAllLovServiceType(); DatabaseManager.createOrUpdateLovServiceType(l); }));
        HttpRequester.getFixUser(locale, tag, replace(FixUser.class, l -> { DatabaseManager.deleteAllFixUser(); DatabaseManager.createFixUser(l); }));
        HttpRequester.getInTeamworker(locale, tag, replace(TeamworkerInternal.class, l -> { DatabaseManager.deleteAllInTeamworker(); DatabaseManager.createInTeamworker(l); }));
        HttpRequester.getQuestionCategory(locale, tag, replace(LovQuestionCategory.class, l -> { DatabaseManager.deleteAllLovQuestionCategory(); DatabaseManager.createOrUpdateLovQuestionCategory(l); }));
        HttpRequester.getResponsibility(locale, tag, replace(LovResponsibility.class, l -> { DatabaseManager.deleteAllLovResponsibility(); DatabaseManager.createOrUpdateLovResponsibility(l); }));
        HttpRequester.getCurrency(locale, tag, replace(LovCurrency.class, l -> { DatabaseManager.deleteAllLovCurrency(); DatabaseManager.createOrUpdateLovCurrency(l); }));
        HttpRequester.getSatisfaction(locale, tag, replace(LovSatisfaction.class, l -> { DatabaseManager.deleteAllLovSatisfaction(); DatabaseManager.createOrUpdateLovSatisfaction(l); }));
        HttpRequester.getTax(tag, replace(Tax.class, l -> { DatabaseManager.deleteAllTax(); DatabaseManager.createOrUpdateTax(l); }));
        HttpRequester.getCompany(tag, replace(Company.class, l -> { DatabaseManager.deleteAllCompany(); DatabaseManager.createOrUpdateCompany(l); }));
        HttpRequester.getLocation(locale, tag, replace(LovLocation.class, l -> { DatabaseManager.deleteAllLovLocation(); DatabaseManager.createOrUpdateLovLocation(l); }));
        HttpRequester.getPurpose(locale, tag, replace(LovPurpose.class, l -> { DatabaseManager.deleteAllLovPurpose(); DatabaseManager.createOrUpdateLovPurpose(l); }));
        // Waits at most 15 seconds; false means at least one request never called back.
        assertTrue("not all 16 answered", answered.await(15, TimeUnit.SECONDS));
        // Comparing with an empty list puts every collected failure in the assertion message.
        assertEquals(Collections.emptyList(), failures);

        // The seed identifies each list by master and item id, e.g. repair status is master 5,
        // item 2; each stored row's toString must equal its zh-tw text.
        assertEquals(lov("5", "2"), texts(DatabaseManager.readAllLovRepairStatus(), Object::toString));
        assertEquals(lov("5", "1"), texts(DatabaseManager.readAllLovRepairType(), Object::toString));
        assertEquals(lov("6", "1"), texts(DatabaseManager.readAllLovArea(), Object::toString));
        assertEquals(lov("5", "4"), texts(DatabaseManager.readAllLovWarranty(), Object::toString));
        assertEquals(lov("5", "5"), texts(DatabaseManager.readAllLovServiceType(), Object::toString));
        assertEquals(lov("5", "6"), texts(DatabaseManager.readAllLovQuestionCategory(), Object::toString));
        assertEquals(lov("5", "9"), texts(DatabaseManager.readAllLovResponsibility(), Object::toString));
        assertEquals(lov("6", "2"), texts(DatabaseManager.readAllLovCurrency(), Object::toString));
        assertEquals(lov("5", "7"), texts(DatabaseManager.readAllLovSatisfaction(), Object::toString));
        assertEquals(lov("7", "2"), texts(DatabaseManager.readAllLovLocation(), Object::toString));
        assertEquals(lov("5", "12"), texts(DatabaseManager.readAllLovPurpose(), Object::toString));
        // Reading one status by key 1 yields its zh-tw text as well.
        assertEquals("待處理", DatabaseManager.readLovRepairStatusById("1").toString());

        assertEquals(field(server.rows("products"), "name"), texts(DatabaseManager.readAllRepairProduct(), RepairProduct::getName));
        List<JsonObject> enabled = new ArrayList<>();
        // Only enabled accounts are expected among fix users and internal teamworkers, so the
        // server leaves disabled accounts out of both lists.
        for (JsonObject account : server.rows("accounts")) if (account.get("enabled").getAsBoolean()) enabled.add(account);
        assertEquals(field(enabled, "name"), texts(DatabaseManager.readAllFixUser(), FixUser::getUser_name));
        assertEquals(field(enabled, "name"), texts(DatabaseManager.readAllInTeamworker(), TeamworkerInternal::getUser_name));
        assertEquals(field(server.rows("companies"), "name"), texts(DatabaseManager.readAllCompany(), Company::getName));
        // Only the seed's two tax names remain, so the stale 9% row was removed.
        assertEquals(listOf("0%", "5%"), texts(DatabaseManager.readAllTax(), Tax::getTax_name));
    }

    /** The seed's values of one list of values in zh-tw (row: key, color, zh-tw, zh-cn, en, ja), sorted. */
    private List<String> lov(String masterId, String itemId) {
        List<String> out = new ArrayList<>();
        // A seed list is picked only when both master_id and item_id match; from each of its rows,
        // element 2, the zh-tw text, is taken.
        for (JsonObject list : server.rows("lovs"))
            if (list.get("master_id").getAsString().equals(masterId) && list.get("item_id").getAsString().equals(itemId))
                for (JsonElement row : list.getAsJsonArray("rows")) out.add(row.getAsJsonArray().get(2).getAsString());
        // Sorting makes the comparison ignore order; duplicates are kept, so a doubled stored row
        // still fails.
        Collections.sort(out);
        return out;
    }

    private static List<String> field(List<JsonObject> rows, String name) {
        List<String> out = new ArrayList<>();
        // A row lacking the field makes get return null and the call throw, failing the test.
        for (JsonObject row : rows) out.add(row.get(name).getAsString());
        Collections.sort(out);
        return out;
    }

    private static <T> List<String> texts(List<T> stored, Function<T, String> text) {
        List<String> out = new ArrayList<>();
        // The extractor is applied to each stored object, and the list is sorted the same way as
        // the expected one.
        for (T t : stored) out.add(text.apply(t));
        Collections.sort(out);
        return out;
    }

    private static List<String> listOf(String... values) {
        List<String> out = new ArrayList<>();
        Collections.addAll(out, values);
        return out;
    }
}
