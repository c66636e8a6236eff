/*
 * Looks up LovSatisfaction rows by their "value" field rather than their key. It returns every row
 * whose value equals the constructor's string, or an empty result when none does.
 */
package doit.com.framework_one.database.realm.lov_satisfaction_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovSatisfaction;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadLovSatisfactionByValueSpecification implements RealmSpecification {
    private String value;

    public ReadLovSatisfactionByValueSpecification(String value) {
        this.value = value;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(LovSatisfaction.class).equalTo("value", value).findAll();
    }
}
