/*
 * Reads every stored RepairFormV1 row, with no filter, whether its local flag is true or false.
 */
package doit.com.framework_one.database.realm.repair_form_v1_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllRepairFormSpecification implements RealmSpecification {

    public ReadAllRepairFormSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table gives an empty result.
        return realm.where(RepairFormV1.class).findAll();
    }
}
