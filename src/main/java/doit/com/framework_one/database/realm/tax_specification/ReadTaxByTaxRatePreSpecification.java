/*
 * Finds Tax rows whose tax_rate_pre field equals the integer given at construction.
 */
package doit.com.framework_one.database.realm.tax_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Tax;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadTaxByTaxRatePreSpecification implements RealmSpecification {

    /**
     * Compared only by exact equality, with no range or nearest-value matching.
     */
    private int taxRatePre;

    public ReadTaxByTaxRatePreSpecification(int taxRatePre) {
        this.taxRatePre = taxRatePre;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // A value that no Tax holds yields an empty result rather than an error.
        return realm.where(Tax.class).equalTo("tax_rate_pre", this.taxRatePre).findAll();
    }
}
