/*
 * Reads every WarrantySearch record ordered by its delivery_date field, with the direction fixed
 * by the boolean given at construction.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderSortDeliveryDateSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderSortDeliveryDateSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // If rev is false, sorting is ascending; if true, it is descending. The query covers all
        // records of the type, since findAll applies no condition.
        return realm.where(WarrantySearch.class).findAll().sort("delivery_date", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
