/*
 * Selects the LovServiceType rows whose "key" field equals the string given to the constructor.
 * The result is a list, which holds no rows when nothing matches and every row when several do.
 */
package doit.com.framework_one.database.realm.lov_service_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovServiceType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovServiceTypeByKeySpecification implements RealmSpecification {
    private String key;

    public ReadLovServiceTypeByKeySpecification(String key) {
        this.key = key;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovServiceType.class).equalTo("key", key).findAll();
    }
}
