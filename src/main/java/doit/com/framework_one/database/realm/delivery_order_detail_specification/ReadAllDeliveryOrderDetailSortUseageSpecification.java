/*
 * Reads every DeliveryOrderDetail ordered by the field spelled useage, ascending or descending
 * depending on the constructor argument.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderDetailSortUseageSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderDetailSortUseageSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The field name string must match the model's field exactly, so it keeps the spelling
        // useage. rev true gives descending order.
        return realm.where(DeliveryOrderDetail.class).findAll().sort("useage", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
