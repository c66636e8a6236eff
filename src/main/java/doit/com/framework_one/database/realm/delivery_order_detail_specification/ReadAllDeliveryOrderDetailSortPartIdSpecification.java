/*
 * Reads every DeliveryOrderDetail sorted by its part_id field, with the direction chosen by the
 * flag given at construction.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderDetailSortPartIdSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderDetailSortPartIdSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // When rev is true the order is descending; when false it is ascending. The sort applies
        // to the full unfiltered findAll result.
        return realm.where(DeliveryOrderDetail.class).findAll().sort("part_id", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
