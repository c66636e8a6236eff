/*
 * Finds RepairProduct rows whose name field exactly equals the String given at construction.
 */
package doit.com.framework_one.database.realm.repair_product_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProduct;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadRepairProductByNameSpecification implements RealmSpecification {

    /**
     * Compared as given, with no trimming or case folding.
     */
    private String name;

    public ReadRepairProductByNameSpecification(String name) {
        this.name = name;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Every product sharing the name is returned, and an unmatched name gives an empty result.
        return realm.where(RepairProduct.class).equalTo("name", this.name).findAll();
    }
}
