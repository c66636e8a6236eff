/*
 * Selects every stored LovWarranty row as live RealmResults. The query itself removes nothing, so
 * any deletion is done by whoever consumes the results.
 */
package doit.com.framework_one.database.realm.lov_repair_warranty_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovWarranty;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllLovWarrantySpecification implements RealmSpecification {
    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovWarranty.class).findAll();
    }
}
