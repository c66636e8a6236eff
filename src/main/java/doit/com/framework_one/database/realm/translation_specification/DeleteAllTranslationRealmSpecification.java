/*
 * Builds a query matching every stored Translation with no condition. It deletes nothing itself.
 */
package doit.com.framework_one.database.realm.translation_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Translation;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllTranslationRealmSpecification implements RealmSpecification {
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table yields an empty result rather than null.
        return realm.where(Translation.class).findAll();
    }
}
