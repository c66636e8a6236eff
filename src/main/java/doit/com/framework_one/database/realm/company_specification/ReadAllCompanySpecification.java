/*
 * Matches every stored Company without filter or ordering. The repository's read then returns
 * detached copies of these records in query order.
 */
package doit.com.framework_one.database.realm.company_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Company;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadAllCompanySpecification implements RealmSpecification {
    @Override
    public RealmResults toRealmResult(Realm realm) {
        return realm.where(Company.class).findAll();
    }
}
