/*
 * Finds RepairProduct rows whose id field equals the integer passed to the constructor.
 */
package doit.com.framework_one.database.realm.repair_product_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProduct;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadRepairProductByIdSpecification implements RealmSpecification {

    private int id;

    public ReadRepairProductByIdSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Returns a result list, so a missing id yields an empty result instead of an exception.
        return realm.where(RepairProduct.class).equalTo("id", this.id).findAll();
    }
}
