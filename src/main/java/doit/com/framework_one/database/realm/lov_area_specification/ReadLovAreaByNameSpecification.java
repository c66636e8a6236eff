/*
 * Returns the LovArea rows whose value field equals the name given at construction.
 */
package doit.com.framework_one.database.realm.lov_area_specification;

import doit.com.framework_one.database.realm.RealmSpecification;
import doit.com.framework_one.model.LovArea;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 *
 * Get {@link LovArea} by specifying VALUE of data
 *
 */

public class ReadLovAreaByNameSpecification implements RealmSpecification{
    private String areaTypeName;

    public ReadLovAreaByNameSpecification(String areaTypeName) {
        this.areaTypeName = areaTypeName;
    }

    @Override
    public RealmResults toRealmResult(Realm realm) {
        // Realm's String equalTo is case-sensitive by default, so "north" does not find "North";
        // several rows may share one value.
        return realm.where(LovArea.class).equalTo("value",areaTypeName).findAll();
    }
}
