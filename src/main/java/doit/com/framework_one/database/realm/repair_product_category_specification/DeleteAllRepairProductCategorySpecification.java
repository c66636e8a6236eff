/*
 * Builds a Realm query that matches every stored RepairProductCategory with no filter. Despite the
 * name, it removes nothing itself.
 */
package doit.com.framework_one.database.realm.repair_product_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProductCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllRepairProductCategorySpecification implements RealmSpecification {
    public DeleteAllRepairProductCategorySpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The query has no condition, so it covers the whole table. findAll returns an empty
        // result rather than null when the table is empty.
        return realm.where(RepairProductCategory.class).findAll();
    }
}
