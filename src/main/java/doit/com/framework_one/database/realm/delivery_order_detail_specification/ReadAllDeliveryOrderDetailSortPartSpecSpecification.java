/*
 * Reads every DeliveryOrderDetail ordered by its part_spec field, with the sort direction fixed
 * when the object is built.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderDetailSortPartSpecSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderDetailSortPartSpecSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Nothing is filtered out: findAll matches every record, and the sort only changes their
        // order, descending when rev is true.
        return realm.where(DeliveryOrderDetail.class).findAll().sort("part_spec", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
