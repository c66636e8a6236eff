/*
 * Builds a Realm query that finds the LovPurpose rows whose key field equals the given id.
 */
package doit.com.framework_one.database.realm.lov_purpose_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovPurpose;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovPurposeByIdSpecification implements RealmSpecification {
    private String purposeId;

    public ReadLovPurposeByIdSpecification(String purposeId) {
        this.purposeId = purposeId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Matches on exact equality with key and returns a list, so callers must handle zero, one
        // or several rows.
        return realm.where(LovPurpose.class).equalTo("key", purposeId).findAll();
    }
}
