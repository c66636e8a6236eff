// Stand-in for Realm Java 4.x (io.realm.RealmObject): in-memory, written from the app's calls.
// No instance fields: whether an object is managed or deleted is kept by RealmStore, by identity.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    /** True for unmanaged objects and for managed ones not deleted. */
    public final boolean isValid() {
        return RealmStore.isValid(this);
    }

    public final boolean isManaged() {
        return RealmStore.isManaged(this);
    }

    public final void deleteFromRealm() {
        RealmStore store = RealmStore.storeOf(this);
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.delete(Collections.singletonList(this));
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        RealmStore store = RealmStore.storeOf(this);
        if (store == null) {
            throw new IllegalArgumentException("Only managed objects can be observed.");
        }
        store.watch(this, listener);
    }

    public final void removeAllChangeListeners() {
        RealmStore store = RealmStore.storeOf(this);
        if (store != null) {
            store.unwatch(this);
        }
    }
}
