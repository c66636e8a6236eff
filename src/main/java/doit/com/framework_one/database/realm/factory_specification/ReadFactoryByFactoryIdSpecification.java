/*
 * Looks up the Factory rows whose factory_id equals the id given at construction.
 */
package doit.com.framework_one.database.realm.factory_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.Factory;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Get {@link Factory} by specifying PRIMARY KEY of data
 */

public class ReadFactoryByFactoryIdSpecification implements RealmSpecification{
    /**
     * Set once at construction, so every call to toRealmResult queries with this same value.
     */
    private int factoryId;

    public ReadFactoryByFactoryIdSpecification(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Returns a list rather than one object, so an id that matches nothing gives an empty
        // result instead of null.
        return realm.where(Factory.class).equalTo("factory_id",factoryId).findAll();
    }
}
