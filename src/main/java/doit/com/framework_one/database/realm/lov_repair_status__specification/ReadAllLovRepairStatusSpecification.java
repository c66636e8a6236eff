/*
 * Builds a Realm query that returns all LovRepairStatus rows, either in stored order or ordered by
 * the sort field in the given direction.
 */
package doit.com.framework_one.database.realm.lov_repair_status__specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairStatus;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllLovRepairStatusSpecification implements RealmSpecification {
    /**
     * Picks between the two queries. The no-argument constructor sets this to false, and then
     * sortOrder is ignored and may stay null.
     */
    private boolean isSorted;
    private Sort sortOrder;

    public ReadAllLovRepairStatusSpecification() {
        this.isSorted = false;
    }

    public ReadAllLovRepairStatusSpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        if (isSorted) {
            // With Sort.DESCENDING, a row whose sort is 5 comes before one whose sort is 2.
            return realm.where(LovRepairStatus.class).findAllSorted("sort", sortOrder);
        } else {
            return realm.where(LovRepairStatus.class).findAll();
        }
    }
}
