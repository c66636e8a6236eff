/*
 * Finds the RepairFormV1 rows whose repair_id equals the string given at construction.
 */
package doit.com.framework_one.database.realm.repair_form_v1_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadRepairFormByRepairIdSpecification implements RealmSpecification {

    /**
     * Compared exactly, with case and whitespace mattering.
     */
    private String repairId;

    public ReadRepairFormByRepairIdSpecification(String repairId) {
        this.repairId = repairId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Several forms can share one repair_id, so the result may hold more than one row. An id
        // with no rows gives an empty result.
        return realm.where(RepairFormV1.class).equalTo("repair_id", repairId).findAll();
    }
}
