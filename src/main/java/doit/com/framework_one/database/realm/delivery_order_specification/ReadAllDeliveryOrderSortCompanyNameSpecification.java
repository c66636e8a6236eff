/*
 * Reads every WarrantySearch record ordered by its company_name field, ascending or descending
 * depending on the flag passed in.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ReadAllDeliveryOrderSortCompanyNameSpecification implements RealmSpecification {

    private boolean rev;

    public ReadAllDeliveryOrderSortCompanyNameSpecification(boolean reverse) {
        this.rev = reverse;
    }
    @Override
    public RealmResults toRealmResult(Realm realm) {
        // No filter precedes the sort, so every record is returned. rev true reverses the order to
        // descending.
        return realm.where(WarrantySearch.class).findAll().sort("company_name", rev ? Sort.DESCENDING : Sort.ASCENDING);
    }
}
