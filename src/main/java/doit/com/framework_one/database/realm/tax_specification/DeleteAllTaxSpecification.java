/*
 * Builds a query matching every stored Tax with no condition. The query itself removes nothing.
 */
package doit.com.framework_one.database.realm.tax_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Tax;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllTaxSpecification implements RealmSpecification {
    public DeleteAllTaxSpecification() {
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // An empty table gives an empty result rather than null.
        return realm.where(Tax.class).findAll();
    }
}
