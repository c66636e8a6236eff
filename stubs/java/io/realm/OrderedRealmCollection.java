// Stand-in for Realm Java 4.x (io.realm.OrderedRealmCollection): in-memory, written from the app's calls.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    boolean isValid();

    boolean isManaged();
}
