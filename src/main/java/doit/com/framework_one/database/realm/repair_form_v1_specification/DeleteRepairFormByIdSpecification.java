package doit.com.framework_one.database.realm.repair_form_v1_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteRepairFormByIdSpecification implements RealmSpecification {

    private String id;

    public DeleteRepairFormByIdSpecification(String id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Although the field is named id, matching is on "repair_id", not on "id"; several rows
        // may match.
        return realm.where(RepairFormV1.class).equalTo("repair_id", this.id).findAll();
    }
}
