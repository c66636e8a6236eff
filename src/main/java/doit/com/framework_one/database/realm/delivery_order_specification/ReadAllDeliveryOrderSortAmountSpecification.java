/*
 * Reads every WarrantySearch record ordered by its amount field, with the direction chosen by the
 * constructor flag.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderSortAmountSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderSortAmountSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // With rev false, amounts 30, 10 and 20 come back as 10, 20, 30. With rev true, they come
        // back as 30, 20, 10.
        return realm.where(WarrantySearch.class).findAll().sort("amount", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
