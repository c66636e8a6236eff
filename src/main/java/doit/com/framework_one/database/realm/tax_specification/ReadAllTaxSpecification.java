/*
 * Builds an unfiltered query over all stored Tax objects, the same rows the delete-all
 * specification selects.
 */
package doit.com.framework_one.database.realm.tax_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Tax;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllTaxSpecification implements RealmSpecification {
    public ReadAllTaxSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Has no condition, so every Tax row is returned.
        return realm.where(Tax.class).findAll();
    }
}
