package doit.com.framework_one.database.realm.teamworker_internal_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.TeamworkerInternal;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Selects every TeamworkerInternal row. The query is the same as in
 * ReadAllTwInternalSpecification, and there are no constructor arguments.
 */
public class DeleteAllTwInternalSpecification implements RealmSpecification {
    /**
     * Return a collection of Realm objects which is the result from applying the filter to the
     * specified Realm instance.
     *
     * @param realm the Realm instance to execute the query on.
     * @return a RealmResults containing objects that matched the filter (maybe empty).
     */
    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(TeamworkerInternal.class).findAll();
    }
}
