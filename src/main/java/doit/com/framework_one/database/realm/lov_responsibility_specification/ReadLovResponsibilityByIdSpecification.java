/*
 * Finds LovResponsibility rows by id, matching the id against the model's "key" field, so callers
 * pass a key value. An id that matches nothing yields an empty result.
 */
package doit.com.framework_one.database.realm.lov_responsibility_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovResponsibility;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovResponsibilityByIdSpecification implements RealmSpecification {
    private String judgeId;

    public ReadLovResponsibilityByIdSpecification(String judgeId) {
        this.judgeId = judgeId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovResponsibility.class).equalTo("key", judgeId).findAll();
    }
}
