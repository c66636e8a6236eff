/*
 * Selects the LovServiceType rows whose "key" equals any entry of the array. For example,
 * {"A","B"} returns the rows keyed A or B, and each row appears once even if an entry repeats.
 */
package doit.com.framework_one.database.realm.lov_service_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovServiceType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovServiceTypeByKeyArrSpecification implements RealmSpecification {
    private String[] keyArr;

    public ReadLovServiceTypeByKeyArrSpecification(String[] keyArr) {
        this.keyArr = keyArr;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovServiceType.class).in("key", keyArr).findAll();
    }
}
