// Stand-in for Realm Java 4.x (io.realm.exceptions.RealmPrimaryKeyConstraintException): in-memory, written from the app's calls.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
