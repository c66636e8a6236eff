/*
 * Builds an unfiltered query over every stored RepairProductCategory. The query is the same as the
 * one in the delete-all specification for this type.
 */
package doit.com.framework_one.database.realm.repair_product_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProductCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllRepairProductCategorySpecification implements RealmSpecification {
    public ReadAllRepairProductCategorySpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // When no categories are stored, the caller gets an empty result, not null.
        return realm.where(RepairProductCategory.class).findAll();
    }
}
