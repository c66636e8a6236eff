/*
 * Returns all LovLocation rows, either unsorted or ordered by their sort field in the direction
 * chosen at construction.
 */
package doit.com.framework_one.database.realm.lov_location_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovLocation;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 *
 * Get all {@link LovLocation} by specifying
 * SORT_ORDER (isSorted) & (Sort.ASCENDING or Sort.DESCENDING) of data
 *
 */

public class ReadAllLovLocationSpecification implements RealmSpecification{

    private boolean isSorted;
    private Sort sortOrder;


    /**
     * Leaves sortOrder null, which the unsorted branch never reads.
     */
    public ReadAllLovLocationSpecification() {
        this.isSorted = false;
    }

    /**
     * With isSorted false, the given sortOrder is ignored.
     */
    public ReadAllLovLocationSpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        if(isSorted) {
            // Orders by the "sort" field: with Sort.ASCENDING, a row with sort 1 comes before a
            // row with sort 2.
            return realm.where(LovLocation.class).findAllSorted("sort",sortOrder);
        }else {
            return realm.where(LovLocation.class).findAll();
        }
    }
}
