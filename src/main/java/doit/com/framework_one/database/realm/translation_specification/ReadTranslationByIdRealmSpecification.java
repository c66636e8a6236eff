/*
 * Finds Translation rows whose id field equals the integer given at construction.
 */
package doit.com.framework_one.database.realm.translation_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Translation;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTranslationByIdRealmSpecification implements RealmSpecification {

    private int id;

    public ReadTranslationByIdRealmSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Returns a list, so a missing id gives an empty result, and each row with that id is
        // included.
        return realm.where(Translation.class).equalTo("id", this.id).findAll();
    }
}
