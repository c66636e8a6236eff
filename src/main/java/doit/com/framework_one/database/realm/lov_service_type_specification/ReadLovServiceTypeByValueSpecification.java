/*
 * Looks up LovServiceType rows by their "value" field rather than their key. It returns every row
 * whose value equals the constructor's string, or an empty result when none does.
 */
package doit.com.framework_one.database.realm.lov_service_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovServiceType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovServiceTypeByValueSpecification implements RealmSpecification {
    private String value;

    public ReadLovServiceTypeByValueSpecification(String value) {
        this.value = value;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovServiceType.class).equalTo("value", value).findAll();
    }
}
