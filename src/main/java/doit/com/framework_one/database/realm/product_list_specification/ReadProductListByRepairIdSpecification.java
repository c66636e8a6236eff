/*
 * Finds the ProductList rows whose repair_id equals the string given at construction.
 */
package doit.com.framework_one.database.realm.product_list_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.ProductList;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadProductListByRepairIdSpecification implements RealmSpecification {

    /**
     * Compared exactly as given.
     */
    private String repairId;

    public ReadProductListByRepairIdSpecification(String repairId) {
        this.repairId = repairId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The match is case-sensitive and may return several rows for one repair. An id with no
        // rows yields an empty result, not null.
        return realm.where(ProductList.class).equalTo("repair_id", repairId).findAll();
    }
}
