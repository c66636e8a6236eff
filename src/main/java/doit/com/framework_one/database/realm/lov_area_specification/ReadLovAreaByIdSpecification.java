/*
 * Returns the LovArea rows whose key field equals the area type id string given at construction.
 */
package doit.com.framework_one.database.realm.lov_area_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovArea;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Get {@link LovArea} by specifying PRIMARY KEY of data
 *
 */

public class ReadLovAreaByIdSpecification implements RealmSpecification {
    /**
     * Kept as given; a value that matches no key gives an empty result.
     */
    private String areaTypeId;

    public ReadLovAreaByIdSpecification(String areaTypeId) {
        this.areaTypeId = areaTypeId;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Compares against "key"; ReadLovAreaByNameSpecification queries "value" instead.
        return realm.where(LovArea.class).equalTo("key", areaTypeId).findAll();
    }
}
