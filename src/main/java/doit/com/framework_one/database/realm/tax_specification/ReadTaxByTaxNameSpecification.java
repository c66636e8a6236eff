/*
 * Finds Tax rows whose tax_name field exactly equals the String passed to the constructor.
 */
package doit.com.framework_one.database.realm.tax_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Tax;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTaxByTaxNameSpecification implements RealmSpecification {
    private String taxName;

    public ReadTaxByTaxNameSpecification(String taxName) {
        this.taxName = taxName;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The match is exact, so differing case or surrounding spaces return nothing. Several
        // taxes sharing a name all come back.
        return realm.where(Tax.class).equalTo("tax_name",this.taxName).findAll();
    }
}
