/*
 * Carries out the repository contract on Realm, opening an instance from the stored configuration
 * at the start of each call and closing it at the end. Both create and update write through
 * copyToRealmOrUpdate inside one transaction, so the two behave the same and upsert by primary
 * key. Read and delete cast the specification to RealmSpecification and run its query against the
 * instance they opened.
 */
package doit.com.framework_one.database.realm;

import doit.com.framework_one.database.DatabaseRepository;
import doit.com.framework_one.database.DatabaseSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.List;

public class RealmRepository<T extends RealmObject> implements DatabaseRepository<T> {

    private RealmConfiguration realmConfiguration;

    public RealmRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    @Override
    public void create(T t) {
        // A single record is wrapped in a one-element list, so all writes share the list path.
        this.create(Collections.singletonList(t));
    }

    @Override
    public void create(List<T> t) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(t);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<T> read(DatabaseSpecification databaseSpecification) {
        Realm realm = Realm.getInstance(realmConfiguration);
        // Any specification that is not a RealmSpecification fails this cast with a
        // ClassCastException.
        RealmResults realmResults = ((RealmSpecification) databaseSpecification).toRealmResult(realm);
        // Detached copies are returned because live results stop being usable once the instance is
        // closed.
        List<T> result = realm.copyFromRealm(realmResults);
        realm.close();
        return result;
    }

    @Override
    public void update(T t) {
        this.update(Collections.singletonList(t));
    }

    @Override
    public void update(List<T> t) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(t);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void delete(DatabaseSpecification databaseSpecification) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        // The query runs inside the open transaction, so the matched rows are deleted in the same
        // write.
        RealmResults realmResults = ((RealmSpecification) databaseSpecification).toRealmResult(realm);
        // A null result skips the deletion, but the empty transaction is still committed and the
        // instance closed.
        if (realmResults != null) {
            realmResults.deleteAllFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }
}
