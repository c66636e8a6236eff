/*
 * Selects every stored WarrantySearch record with no filter. Handed to the repository's delete, it
 * removes the whole type within one transaction.
 */
package doit.com.framework_one.database.realm.delivery_order_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.WarrantySearch;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllDeliveryOrderSpecification implements RealmSpecification {

        @Override
        public RealmResults toRealmResult(Realm realm) {
            return realm.where(WarrantySearch.class).findAll();
        }
    }
