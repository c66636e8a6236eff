// Stand-in for Realm Java 4.x (io.realm.RealmList): in-memory, written from the app's calls.
// A plain ArrayList; the lists of managed objects are managed (their elements are the managed instances).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    /** Set for the lists of managed objects. */
    transient RealmStore store;
    transient Class<?> elementType;

    public RealmList() {
    }

    /** A query over the list's current elements. */
    public RealmQuery<E> where() {
        Class<?> type = elementType;
        if (type == null && !isEmpty() && get(0) != null) {
            type = get(0).getClass();
        }
        return new RealmQuery<>(store, type, () -> new ArrayList<>(this));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }
}
