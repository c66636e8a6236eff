/*
 * Reads every DeliveryOrderDetail ordered by its part_name field, ascending or descending
 * depending on the constructor flag.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderDetailSortPartNameSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderDetailSortPartNameSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // For example, with rev false, names A, C and B come back as A, B, C. With rev true, they
        // come back as C, B, A.
        return realm.where(DeliveryOrderDetail.class).findAll().sort("part_name", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
