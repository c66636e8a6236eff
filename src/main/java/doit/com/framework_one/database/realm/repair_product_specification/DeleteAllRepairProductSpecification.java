/*
 * Builds a Realm query that matches every stored RepairProduct with no condition. It deletes
 * nothing on its own.
 */
package doit.com.framework_one.database.realm.repair_product_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProduct;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllRepairProductSpecification implements RealmSpecification {
    public DeleteAllRepairProductSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // With no filter, an empty table yields an empty result, not null.
        return realm.where(RepairProduct.class).findAll();
    }
}
