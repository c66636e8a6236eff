/*
 * Reads every stored ProductList row, unfiltered and in Realm's natural order.
 */
package doit.com.framework_one.database.realm.product_list_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.ProductList;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllProductListSpecification implements RealmSpecification {

    public ReadAllProductListSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The query matches the same rows as DeleteAllProductListSpecification, and an empty table
        // gives an empty result.
        return realm.where(ProductList.class).findAll();
    }
}
