/*
 * Selects the RepairFormV1 rows whose local flag is false, leaving rows with local set to true out
 * of the result.
 */
package doit.com.framework_one.database.realm.repair_form_v1_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteOnlineRepairFormSpecification implements RealmSpecification {

    public DeleteOnlineRepairFormSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Only the result set is built here, so nothing is deleted by this call.
        return realm.where(RepairFormV1.class).equalTo("local", false).findAll();
    }
}
