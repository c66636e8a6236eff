/*
 * Reads every DeliveryOrderDetail ordered by its unit field, with the constructor's boolean
 * choosing the sort direction.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderDetailSortUnitSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderDetailSortUnitSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // If rev is false, sorting is ascending; if true, it is descending. All records are
        // included because no condition is applied before the sort.
        return realm.where(DeliveryOrderDetail.class).findAll().sort("unit", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
