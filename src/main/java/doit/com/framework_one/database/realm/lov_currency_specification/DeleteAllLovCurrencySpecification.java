/*
 * Returns every stored LovCurrency row as a query result and deletes nothing itself; removal is
 * left to whoever takes that result.
 */
package doit.com.framework_one.database.realm.lov_currency_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovCurrency;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Delete all {@link LovCurrency} from data base
 *
 */

public class DeleteAllLovCurrencySpecification implements RealmSpecification {

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Same query as the unsorted read.
        return realm.where(LovCurrency.class).findAll();
    }
}
