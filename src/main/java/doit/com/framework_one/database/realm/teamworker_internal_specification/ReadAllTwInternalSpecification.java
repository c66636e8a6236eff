/*
 * Builds an unfiltered query over every stored TeamworkerInternal. It matches the same rows as the
 * delete-all specification for this type.
 */
package doit.com.framework_one.database.realm.teamworker_internal_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.TeamworkerInternal;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllTwInternalSpecification implements RealmSpecification {
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table yields an empty result, not null.
        return realm.where(TeamworkerInternal.class).findAll();
    }
}
