/*
 * Builds a Realm query that selects every LovPurpose row, with no filter or sort. The query only
 * returns those rows and deletes nothing itself.
 */
package doit.com.framework_one.database.realm.lov_purpose_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovPurpose;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllLovPurposeSpecification implements RealmSpecification {

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovPurpose.class).findAll();
    }
}
