/*
 * Finds Tax rows whose tax_id field equals the integer given at construction.
 */
package doit.com.framework_one.database.realm.tax_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Tax;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTaxByTaxIdSpecification implements RealmSpecification {
    private int taxId;

    public ReadTaxByTaxIdSpecification(int taxId) {
        this.taxId = taxId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Returns a list rather than a single Tax, so an unknown tax_id simply yields an empty
        // result.
        return realm.where(Tax.class).equalTo("tax_id",this.taxId).findAll();
    }
}
