/*
 * Builds a Realm query that finds the LovRepairStatus rows whose key field equals the given key.
 */
package doit.com.framework_one.database.realm.lov_repair_status__specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairStatus;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovRepairStatusByKeySpecification implements RealmSpecification {
    private String key;

    public ReadLovRepairStatusByKeySpecification(String key) {
        this.key = key;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Returns a list rather than a single object, so there may be zero matches or several.
        return realm.where(LovRepairStatus.class).equalTo("key", key).findAll();
    }
}
