/*
 * Reads every WarrantySearch record ordered by its serial_number field, with the sort direction
 * fixed when the object is created.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderSortSerialNumberSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderSortSerialNumberSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // If rev is false, the order is ascending; if true, it is descending. The sort applies to
        // all records of the type, with no filter beforehand.
        return realm.where(WarrantySearch.class).findAll().sort("serial_number", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
