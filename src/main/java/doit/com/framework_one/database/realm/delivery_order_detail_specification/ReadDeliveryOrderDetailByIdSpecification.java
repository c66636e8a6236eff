/*
 * Matches DeliveryOrderDetail records whose id field equals the integer given at construction.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadDeliveryOrderDetailByIdSpecification implements RealmSpecification {

    private int id;

    public ReadDeliveryOrderDetailByIdSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The query yields a list rather than one object. It is empty when no record has this id,
        // so callers reading the first element must check its size.
        return realm.where(DeliveryOrderDetail.class).equalTo("id", id).findAll();
    }

}
