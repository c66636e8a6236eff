/*
 * Returns all LovCurrency rows, either unsorted or ordered by their sort field in the direction
 * chosen at construction.
 */
package doit.com.framework_one.database.realm.lov_currency_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovCurrency;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 *
 * Get all {@link LovCurrency} by specifying
 * SORT_ORDER (isSorted) & (Sort.ASCENDING or Sort.DESCENDING) of data
 *
 */

public class ReadAllLovCurrencySpecification implements RealmSpecification{

    private boolean isSorted;
    private Sort sortOrder;


    /**
     * Leaves sortOrder null, which the unsorted branch never reads.
     */
    public ReadAllLovCurrencySpecification() {
        this.isSorted = false;
    }

    /**
     * With isSorted false, the given sortOrder is ignored.
     */
    public ReadAllLovCurrencySpecification(boolean isSorted, Sort sortOrder) {
        this.isSorted = isSorted;
        this.sortOrder = sortOrder;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        if(isSorted) {
            // Orders by the "sort" field: with Sort.DESCENDING, a row with sort 2 comes before a
            // row with sort 1.
            return realm.where(LovCurrency.class).findAllSorted("sort",sortOrder);
        }else {
            return realm.where(LovCurrency.class).findAll();
        }
    }
}
