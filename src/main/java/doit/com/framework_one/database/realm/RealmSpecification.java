/*
 * Realm form of a specification: it turns itself into a query result against the Realm instance
 * that the repository passes in.
 */
package doit.com.framework_one.database.realm;

import doit.com.framework_one.database.DatabaseSpecification;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmSpecification extends DatabaseSpecification {
    RealmResults toRealmResult(Realm realm);
}
