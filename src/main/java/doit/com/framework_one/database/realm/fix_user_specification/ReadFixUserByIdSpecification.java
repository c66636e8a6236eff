/*
 * Looks up the FixUser rows whose user_id equals the int given at construction.
 */
package doit.com.framework_one.database.realm.fix_user_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.FixUser;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Get {@link FixUser} by specifying USER_ID of data
 */

public class ReadFixUserByIdSpecification implements RealmSpecification{
    /**
     * Set once at construction and compared against user_id on every call.
     */
    private int id;

    public ReadFixUserByIdSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // A user_id that matches nothing gives an empty result, not null.
        return realm.where(FixUser.class).equalTo("user_id",id).findAll();
    }
}
