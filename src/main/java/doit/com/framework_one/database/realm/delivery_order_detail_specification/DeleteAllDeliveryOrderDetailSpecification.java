/*
 * Selects every stored DeliveryOrderDetail with no filter. Passed to the repository's delete, it
 * clears that whole type inside one write transaction.
 */
package doit.com.framework_one.database.realm.delivery_order_detail_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.DeliveryOrderDetail;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllDeliveryOrderDetailSpecification implements RealmSpecification {

        @Override
        public RealmResults toRealmResult(Realm realm) {
            return realm.where(DeliveryOrderDetail.class).findAll();
        }
    }
