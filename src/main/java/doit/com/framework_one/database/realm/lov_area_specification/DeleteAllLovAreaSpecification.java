/*
 * Returns every stored LovArea row as a query result and deletes nothing itself; removal is left
 * to whoever takes that result.
 */
package doit.com.framework_one.database.realm.lov_area_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovArea;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Delete all {@link LovArea} from data base
 *
 */

public class DeleteAllLovAreaSpecification implements RealmSpecification {

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Same query as the unsorted read.
        return realm.where(LovArea.class).findAll();
    }
}
