/*
 * Reads all PartsPrice rows ordered by part_id, with the direction fixed when the specification is
 * built.
 */
package doit.com.framework_one.database.realm.parts_price_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.PartsPrice;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllPartsPriceSortPartIdSpecification implements RealmSpecification {

    /**
     * True gives descending order, false gives ascending.
     */
    private boolean reverse;

    public ReadAllPartsPriceSortPartIdSpecification(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Sorts the full table by part_id. For example, reverse=false yields ascending part_id
        // order. The string must match a PartsPrice field name exactly, or Realm rejects the sort.
        return realm.where(PartsPrice.class).findAll().sort("part_id", reverse? Sort.DESCENDING : Sort.ASCENDING);
    }
}
