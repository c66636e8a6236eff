/*
 * Builds a Realm query that selects every LovRepairStatus row with no filter or sort. The query
 * only returns those rows and removes nothing itself.
 */
package doit.com.framework_one.database.realm.lov_repair_status__specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairStatus;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllLovRepairStatusSpecification implements RealmSpecification {

    public DeleteAllLovRepairStatusSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovRepairStatus.class).findAll();
    }
}
