/*
 * Finds TeamworkerInternal rows whose user_id field equals the integer given at construction.
 */
package doit.com.framework_one.database.realm.teamworker_internal_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.TeamworkerInternal;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTwInternalByIdSpecification implements RealmSpecification {
    private int id;

    public ReadTwInternalByIdSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The constructor argument is matched against user_id, and an unknown value returns an
        // empty result.
        return realm.where(TeamworkerInternal.class).equalTo("user_id", this.id).findAll();
    }
}
