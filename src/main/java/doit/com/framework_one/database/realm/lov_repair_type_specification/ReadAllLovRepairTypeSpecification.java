/*
 * Builds a Realm query that returns all LovRepairType rows, either in stored order or ordered by
 * the sort field in the chosen direction.
 */
package doit.com.framework_one.database.realm.lov_repair_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairType;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllLovRepairTypeSpecification implements RealmSpecification {
    /**
     * The no-argument constructor sets this to false; in that case sortOrder is never read and may
     * be null.
     */
    private boolean isSorted;
    private Sort sortOrder;

    public ReadAllLovRepairTypeSpecification() {
        this.isSorted = false;
    }

    public ReadAllLovRepairTypeSpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        if (isSorted) {
            // Sorts on the field named sort; with Sort.ASCENDING, sort values 3, 1 and 2 come back
            // as 1, 2, 3.
            return realm.where(LovRepairType.class).findAllSorted("sort", sortOrder);
        } else {
            return realm.where(LovRepairType.class).findAll();
        }
    }
}
