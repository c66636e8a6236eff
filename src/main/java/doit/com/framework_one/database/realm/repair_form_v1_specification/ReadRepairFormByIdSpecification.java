/*
 * Looks up RepairFormV1 rows by their id, which the specification takes as an int.
 */
package doit.com.framework_one.database.realm.repair_form_v1_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadRepairFormByIdSpecification implements RealmSpecification {

    /**
     * Converted to text at query time, because the id field is compared as a string.
     */
    private int id;

    public ReadRepairFormByIdSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // For example, id 42 matches a stored id of "42". It would not match "042", because
        // String.valueOf adds no padding.
        return realm.where(RepairFormV1.class).equalTo("id", String.valueOf(id)).findAll();
    }
}
