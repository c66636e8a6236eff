/*
 * Returns every stored FixUser row, unfiltered and unsorted, as a RealmResults query result.
 */
package doit.com.framework_one.database.realm.fix_user_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.FixUser;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Get all {@link FixUser} from data base
 */

public class ReadAllFixUserSpecification implements RealmSpecification{
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The query is the same as in DeleteAllFixUserSpecification; only the class tells the two
        // apart.
        return realm.where(FixUser.class).findAll();
    }
}
