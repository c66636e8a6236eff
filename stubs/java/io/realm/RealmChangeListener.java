// Stand-in for Realm Java 4.x (io.realm.RealmChangeListener): in-memory, written from the app's calls.
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
