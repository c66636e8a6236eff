/*
 * Returns every stored FixUser row as a query result and deletes nothing itself; removal is left
 * to whoever uses that result.
 */
package doit.com.framework_one.database.realm.fix_user_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.FixUser;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Delete all {@link FixUser} from data base
 */

public class DeleteAllFixUserSpecification implements RealmSpecification{
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table gives an empty result, never null.
        return realm.where(FixUser.class).findAll();
    }
}
