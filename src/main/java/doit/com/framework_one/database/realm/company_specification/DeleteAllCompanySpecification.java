/*
 * Selects every stored Company with no filter. When given to the repository's delete, it removes
 * all Company records in a single transaction.
 */
package doit.com.framework_one.database.realm.company_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Company;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeleteAllCompanySpecification implements RealmSpecification {

        @Override
        public RealmResults toRealmResult(Realm realm) {
            return realm.where(Company.class).findAll();
        }
    }
