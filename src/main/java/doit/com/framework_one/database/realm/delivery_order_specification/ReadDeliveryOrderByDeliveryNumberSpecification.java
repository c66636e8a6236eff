/*
 * Matches WarrantySearch records whose delivery_number field equals the string given at
 * construction.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadDeliveryOrderByDeliveryNumberSpecification implements RealmSpecification {

    private String deliveryNumber;

    public ReadDeliveryOrderByDeliveryNumberSpecification(String deliveryNumber) { this.deliveryNumber = deliveryNumber; }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Realm's equalTo compares strings case-sensitively by default. The result holds every
        // matching record and is empty when no record has this delivery number.
        return realm.where(WarrantySearch.class).equalTo("delivery_number", deliveryNumber).findAll();
    }

}
