/*
 * Selects every stored ProductList row as a RealmSpecification query, with no filter. It builds
 * the result set and removes nothing itself.
 */
package doit.com.framework_one.database.realm.product_list_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.ProductList;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllProductListSpecification implements RealmSpecification {

    public DeleteAllProductListSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table yields an empty result rather than null.
        return realm.where(ProductList.class).findAll();
    }
}
