/*
 * Selects the LovWarranty rows whose "key" field equals the string given to the constructor. The
 * result is a list, which holds no rows when nothing matches and every row when several do.
 */
package doit.com.framework_one.database.realm.lov_repair_warranty_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovWarranty;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovWarrantyByKeySpecification implements RealmSpecification {
    private String key;

    public ReadLovWarrantyByKeySpecification(String key) {
        this.key = key;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovWarranty.class).equalTo("key", key).findAll();
    }
}
