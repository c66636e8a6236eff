/*
 * Finds RepairProductCategory rows whose category_id field equals a String id given at
 * construction.
 */
package doit.com.framework_one.database.realm.repair_product_category_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairProductCategory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadRepairProductCategoryByIdSpecification implements RealmSpecification {

    /**
     * Stored unchanged and compared by exact string equality, with no trimming or case folding.
     */
    private String id;

    public ReadRepairProductCategoryByIdSpecification(String id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Returns a list rather than one object, so an unknown id gives an empty result.
        return realm.where(RepairProductCategory.class).equalTo("category_id", this.id).findAll();
    }
}
