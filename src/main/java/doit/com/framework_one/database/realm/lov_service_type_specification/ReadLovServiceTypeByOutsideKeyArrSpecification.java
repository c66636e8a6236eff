/*
 * Works as the inverse of the key-array lookup, returning the LovServiceType rows whose "key"
 * matches none of the array entries. For example, {"A"} returns every row except those keyed A.
 */
package doit.com.framework_one.database.realm.lov_service_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovServiceType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovServiceTypeByOutsideKeyArrSpecification implements RealmSpecification {
    private String[] keyArr;

    public ReadLovServiceTypeByOutsideKeyArrSpecification(String[] keyArr) {
        this.keyArr = keyArr;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovServiceType.class).not().in("key", keyArr).findAll();
    }
}
