/*
 * Reads every WarrantySearch record ordered by its delivery_number field, ascending or descending
 * depending on the constructor argument.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderSortDeliveryNumberSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderSortDeliveryNumberSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The sort runs over the unfiltered findAll result. rev true yields descending order, and
        // false yields ascending order.
        return realm.where(WarrantySearch.class).findAll().sort("delivery_number", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
