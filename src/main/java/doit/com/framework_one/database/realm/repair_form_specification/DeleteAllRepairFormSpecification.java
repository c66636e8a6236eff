/*
 * Selects every stored RepairForm row as a RealmSpecification query, with no filter. It builds the
 * result set and removes nothing itself.
 */
package doit.com.framework_one.database.realm.repair_form_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.RepairForm;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllRepairFormSpecification implements RealmSpecification {

    public DeleteAllRepairFormSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table yields an empty result rather than null.
        return realm.where(RepairForm.class).findAll();
    }
}
