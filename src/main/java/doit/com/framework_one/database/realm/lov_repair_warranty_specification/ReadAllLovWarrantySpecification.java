/*
 * Queries all LovWarranty rows, either in store order or ordered by their "sort" field in the
 * direction given to the two-argument constructor.
 */
package doit.com.framework_one.database.realm.lov_repair_warranty_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovWarranty;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllLovWarrantySpecification implements RealmSpecification {
    private boolean isSorted;
    private Sort sortOrder;

    /**
     * Unsorted form: sortOrder stays null and is never read, because toRealmResult checks isSorted
     * first.
     */
    public ReadAllLovWarrantySpecification() { isSorted = false; }

    public ReadAllLovWarrantySpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Sorts on the "sort" field, so the model must keep that field name.
        if (isSorted) {
            return realm
                    .where(LovWarranty.class)
                    .findAllSorted("sort", sortOrder);
        } else {
            return realm
                    .where(LovWarranty.class)
                    .findAll();
        }
    }
}
