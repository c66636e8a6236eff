/*
 * Returns the LovLocation rows whose key field equals the location id string given at
 * construction.
 */
package doit.com.framework_one.database.realm.lov_location_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovLocation;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Get {@link LovLocation} by specifying PRIMARY KEY of data
 *
 */

public class ReadLovLocationByIdSpecification implements RealmSpecification {
    /**
     * Kept as given; a value that matches no key gives an empty result.
     */
    private String locationId;

    public ReadLovLocationByIdSpecification(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Compares against "key", so the result is a list that may be empty, never null.
        return realm.where(LovLocation.class).equalTo("key", locationId).findAll();
    }
}
