/*
 * Returns every stored Factory row as a query result and deletes nothing itself; removal is left
 * to whoever uses that result.
 */
package doit.com.framework_one.database.realm.factory_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Factory;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Delete all {@link Factory} from data base
 */

public class DeleteAllFactorySpecification implements RealmSpecification{
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table gives an empty result, never null.
        return realm.where(Factory.class).findAll();
    }
}
