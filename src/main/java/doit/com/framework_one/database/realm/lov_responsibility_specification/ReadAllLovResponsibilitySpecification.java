/*
 * Queries all LovResponsibility rows, either in store order or ordered by their "sort" field. The
 * chosen query is held in a local and returned once at the end.
 */
package doit.com.framework_one.database.realm.lov_responsibility_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovResponsibility;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllLovResponsibilitySpecification implements RealmSpecification {
    private boolean isSorted;
    private Sort sortOrder;
    /**
     * Unsorted form: sortOrder stays null and is never read, because toRealmResult checks isSorted
     * first.
     */
    public ReadAllLovResponsibilitySpecification() { isSorted = false; }

    public ReadAllLovResponsibilitySpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        RealmResults realmResults;
        // Sorts on the "sort" field in the direction given to the two-argument constructor.
        if (isSorted) {
            realmResults = realm
                    .where(LovResponsibility.class)
                    .findAllSorted("sort", sortOrder);
        } else {
            realmResults = realm
                    .where(LovResponsibility.class)
                    .findAll();
        }
        return realmResults;
    }
}
