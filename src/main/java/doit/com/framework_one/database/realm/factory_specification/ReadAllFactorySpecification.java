/*
 * Returns every stored Factory row, unfiltered and unsorted, as a RealmResults query result.
 */
package doit.com.framework_one.database.realm.factory_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Factory;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Get all {@link Factory} from data base
 */

public class ReadAllFactorySpecification implements RealmSpecification{
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The query is the same as in DeleteAllFactorySpecification; only the class tells the two
        // apart.
        return realm.where(Factory.class).findAll();
    }
}
