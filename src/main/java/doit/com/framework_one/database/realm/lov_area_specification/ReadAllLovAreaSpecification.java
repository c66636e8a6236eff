/*
 * Returns all LovArea rows, either unsorted or ordered by their sort field in the direction chosen
 * at construction.
 */
package doit.com.framework_one.database.realm.lov_area_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovArea;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 *
 * Get all {@link LovArea} by specifying
 * SORT_ORDER (isSorted) & (Sort.ASCENDING or Sort.DESCENDING) of data
 *
 */

public class ReadAllLovAreaSpecification implements RealmSpecification{

    private boolean isSorted;
    private Sort sortOrder;


    /**
     * Leaves sortOrder null, which the unsorted branch never reads.
     */
    public ReadAllLovAreaSpecification() {
        this.isSorted = false;
    }

    /**
     * With isSorted false, the given sortOrder is ignored.
     */
    public ReadAllLovAreaSpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        if(isSorted) {
            // Orders by the "sort" field: with Sort.ASCENDING, a row with sort 1 comes before a
            // row with sort 2.
            return realm.where(LovArea.class).findAllSorted("sort",sortOrder);
        }else {
            return realm.where(LovArea.class).findAll();
        }
    }
}
