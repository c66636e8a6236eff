// Stand-in for Realm Java 4.x (io.realm.internal.RealmObjectProxy): in-memory, written from the app's calls.
// No class implements it with the stand-in, so `this instanceof RealmObjectProxy` is always false.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();
}
