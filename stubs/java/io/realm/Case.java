// Stand-in for Realm Java 4.x (io.realm.Case): in-memory, written from the app's calls.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
