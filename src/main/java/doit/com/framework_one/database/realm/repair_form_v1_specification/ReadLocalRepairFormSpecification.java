/*
 * Reads the RepairFormV1 rows whose local flag is true. These are the complement of
 * DeleteOnlineRepairFormSpecification's rows.
 */
package doit.com.framework_one.database.realm.repair_form_v1_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLocalRepairFormSpecification implements RealmSpecification {

    public ReadLocalRepairFormSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Rows with local false are excluded, and no match gives an empty result.
        return realm.where(RepairFormV1.class).equalTo("local", true).findAll();
    }
}
