/*
 * Builds a Realm query that finds the LovRepairStatus rows whose value field equals the given
 * string.
 */
package doit.com.framework_one.database.realm.lov_repair_status__specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairStatus;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovRepairStatusByValueSpecification implements RealmSpecification {
    private String value;

    public ReadLovRepairStatusByValueSpecification(String value) {
        this.value = value;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Uses case-sensitive equality, so a stored value that differs only in letter case is not
        // found.
        return realm.where(LovRepairStatus.class).equalTo("value", value).findAll();
    }
}
