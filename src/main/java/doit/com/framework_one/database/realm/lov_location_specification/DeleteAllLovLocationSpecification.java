/*
 * Returns every stored LovLocation row as a query result and deletes nothing itself; removal is
 * left to whoever takes that result.
 */
package doit.com.framework_one.database.realm.lov_location_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovLocation;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Delete all {@link LovLocation} from data base
 *
 */

public class DeleteAllLovLocationSpecification implements RealmSpecification {

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Same query as the unsorted read.
        return realm.where(LovLocation.class).findAll();
    }
}
