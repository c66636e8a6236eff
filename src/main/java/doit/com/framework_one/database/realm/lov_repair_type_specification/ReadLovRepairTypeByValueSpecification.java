/*
 * Builds a Realm query that finds the LovRepairType rows whose value field equals the given
 * string.
 */
package doit.com.framework_one.database.realm.lov_repair_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovRepairTypeByValueSpecification implements RealmSpecification {
    private String value;

    public ReadLovRepairTypeByValueSpecification(String value) {
        this.value = value;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Uses case-sensitive equality on value; every row sharing that value is returned, and no
        // match gives an empty result.
        return realm.where(LovRepairType.class).equalTo("value", value).findAll();
    }
}
