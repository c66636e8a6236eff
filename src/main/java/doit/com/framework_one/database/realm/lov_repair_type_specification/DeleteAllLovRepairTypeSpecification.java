/*
 * Builds a Realm query that selects every LovRepairType row with no filter or sort. The query only
 * returns those rows and deletes nothing itself.
 */
package doit.com.framework_one.database.realm.lov_repair_type_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovRepairType;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllLovRepairTypeSpecification implements RealmSpecification {

    public DeleteAllLovRepairTypeSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovRepairType.class).findAll();
    }
}
