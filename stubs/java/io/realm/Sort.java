// Stand-in for Realm Java 4.x (io.realm.Sort): in-memory, written from the app's calls.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
