/*
 * Builds a Realm query that finds the LovRepairType rows whose key field equals the given key.
 */
package doit.com.framework_one.database.realm.lov_repair_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovRepairTypeByKeySpecification implements RealmSpecification {
    private String key;

    public ReadLovRepairTypeByKeySpecification(String key) {
        this.key = key;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Matches key exactly and returns a list, so callers must handle zero or several matching
        // rows.
        return realm.where(LovRepairType.class).equalTo("key", key).findAll();
    }
}
