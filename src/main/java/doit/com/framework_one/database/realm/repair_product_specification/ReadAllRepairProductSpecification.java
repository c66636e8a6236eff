/*
 * Builds an unfiltered query over all stored RepairProduct objects. It matches the same rows as
 * the delete-all specification.
 */
package doit.com.framework_one.database.realm.repair_product_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProduct;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllRepairProductSpecification implements RealmSpecification {
    public ReadAllRepairProductSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Any stored RepairProduct is included, and an empty table gives an empty result.
        return realm.where(RepairProduct.class).findAll();
    }
}
