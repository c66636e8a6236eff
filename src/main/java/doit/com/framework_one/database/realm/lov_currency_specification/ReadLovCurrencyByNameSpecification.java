/*
 * Returns the LovCurrency rows whose value field equals the name given at construction.
 */
package doit.com.framework_one.database.realm.lov_currency_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovCurrency;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Get {@link LovCurrency} by specifying VALUE of data
 *
 */

public class ReadLovCurrencyByNameSpecification implements RealmSpecification {
    private String currencyName;

    public ReadLovCurrencyByNameSpecification(String currencyName) {
        this.currencyName = currencyName;
    }


    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Realm's String equalTo is case-sensitive by default, so a name differing only in letter
        // case finds nothing; several rows may share one value.
        return realm.where(LovCurrency.class).equalTo("value", currencyName).findAll();
    }
}
