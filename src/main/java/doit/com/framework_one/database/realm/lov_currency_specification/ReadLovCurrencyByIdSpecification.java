/*
 * Returns the LovCurrency rows whose key field equals the currency id string given at
 * construction.
 */
package doit.com.framework_one.database.realm.lov_currency_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovCurrency;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Get {@link LovCurrency} by specifying PRIMARY KEY of data
 *
 */

public class ReadLovCurrencyByIdSpecification implements RealmSpecification {
    /**
     * Kept as given; a value that matches no key gives an empty result.
     */
    private String currencyId;

    public ReadLovCurrencyByIdSpecification(String currencyId) {
        this.currencyId = currencyId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Compares against "key"; ReadLovCurrencyByNameSpecification queries "value" instead.
        return realm.where(LovCurrency.class).equalTo("key", currencyId).findAll();
    }
}
