// Stand-in for Realm Java 4.x (io.realm.RealmModel): in-memory, written from the app's calls.
package io.realm;

public interface RealmModel {
}
