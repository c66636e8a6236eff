/*
 * Selects every stored LovResponsibility row as live RealmResults. The query itself removes
 * nothing, so any deletion is done by whoever consumes the results.
 */
package doit.com.framework_one.database.realm.lov_responsibility_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovResponsibility;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllLovResponsibilitySpecification implements RealmSpecification {
    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovResponsibility.class).findAll();
    }
}
