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
        // Matches the primary key "id", so one form at most; forms made offline share an empty
        // repair_id.
        return realm.where(RepairFormV1.class).equalTo("id", this.id).findAll();
    }
}
