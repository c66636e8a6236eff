/*
 * Selects every stored PartsPrice row as a RealmSpecification query, with no filter or order. It
 * only builds the result set and removes nothing itself.
 */
package doit.com.framework_one.database.realm.parts_price_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.servicesky.api.model.PartsPrice;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllPartsPriceSpecification implements RealmSpecification {

    public DeleteAllPartsPriceSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table gives an empty result, not null.
        return realm.where(PartsPrice.class).findAll();
    }
}
