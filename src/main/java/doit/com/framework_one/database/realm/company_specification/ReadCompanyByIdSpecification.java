/*
 * Matches Company records whose id field equals the id given at construction.
 */
package doit.com.framework_one.database.realm.company_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Company;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReadCompanyByIdSpecification implements RealmSpecification {

    private int id;

    public ReadCompanyByIdSpecification(int id) {
        this.id = id;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // The result is a list, which is empty when no record has that id and can hold several
        // records if ids repeat.
        return realm.where(Company.class).equalTo("id", id).findAll();
    }

}
