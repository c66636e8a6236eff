/*
 * Finds LovResponsibility rows by name, matching judgeName against the model's "value" field. It
 * returns every row whose value equals the name, or an empty result.
 */
package doit.com.framework_one.database.realm.lov_responsibility_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovResponsibility;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovResponsibilityByNameSpecification implements RealmSpecification {
    private String judgeName;

    public ReadLovResponsibilityByNameSpecification(String judgeName) {
        this.judgeName = judgeName;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovResponsibility.class).equalTo("value", judgeName).findAll();
    }
}
