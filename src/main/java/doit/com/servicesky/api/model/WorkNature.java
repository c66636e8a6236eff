/*
 * Realm-stored lookup entry with a primary key id and a name. It can load every entry sorted by
 * name in the background, or fetch one entry by id as a detached copy. Equality and toString are
 * based on id and name.
 */
package doit.com.servicesky.api.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

public class WorkNature extends RealmObject {
    @PrimaryKey
    Long id;
    String name;
    String deleteToken;
    public WorkNature() {
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

   @Override
    public String toString() {
        return getName();
    }

    public static RealmResults<WorkNature> getAllAsync(Realm realm) {
        return realm.where(WorkNature.class).findAllSortedAsync("name");
    }

    /**
     * Opens its own default Realm and copies the match out before closing, because a managed
     * object cannot be read after its Realm is closed; returns null if no id matches.
     */
    public static WorkNature getWorkNatureById(long id) {
        Realm realm = Realm.getDefaultInstance();
        WorkNature workNature = realm.where(WorkNature.class).equalTo("id", id).findFirst();
        workNature = workNature == null ? null : realm.copyFromRealm(workNature);
        realm.close();
        return workNature;
    }

    @Override
    public boolean equals(Object o) {
        // Two objects with the same id are equal even if their names differ.
        return o != null && o instanceof WorkNature && this.getId() == ((WorkNature) o).getId();
    }
}
