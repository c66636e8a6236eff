/*
 * Builds a Realm query that returns every LovPurpose row, either in stored order or ordered by its
 * sort field in the chosen direction.
 */
package doit.com.framework_one.database.realm.lov_purpose_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovPurpose;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllLovPurposeSpecification implements RealmSpecification {
    /**
     * When this is false, sortOrder is never read, so the no-argument constructor can leave it
     * null.
     */
    private boolean isSorted;
    private Sort sortOrder;

    public ReadAllLovPurposeSpecification() {
        this.isSorted = false;
    }

    public ReadAllLovPurposeSpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        if (isSorted) {
            // Orders rows by the field named sort; with Sort.ASCENDING, a row whose sort is 2
            // comes before one whose sort is 5.
            return realm.where(LovPurpose.class).findAllSorted("sort", sortOrder);
        } else {
            return realm.where(LovPurpose.class).findAll();
        }
    }
}
