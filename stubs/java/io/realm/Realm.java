// Stand-in for Realm Java 4.x (io.realm.Realm): in-memory, written from the app's calls.
// One store per configuration file name ("default.realm" by default). Instances are cached per thread and file
// name and reference-counted, as in Realm. No thread confinement and no closed-instance checks: managed objects
// stay usable after close() and on other threads. Writes need a transaction, which holds the store's write lock.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm implements Closeable {

    /** Open instances by thread and file name (guarded by RealmStore.LOCK). */
    private static final Map<Thread, Map<String, Realm>> INSTANCES = new WeakHashMap<>();
    private static final RealmConfiguration DEFAULT_CONFIGURATION =
            new RealmConfiguration(RealmConfiguration.DEFAULT_REALM_NAME);
    private static Context applicationContext;

    private final RealmStore store;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private int references;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.store = RealmStore.get(configuration.getRealmFileName());
    }

    /** A new application context (a new test) starts with empty stores. */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (RealmStore.LOCK) {
            if (app != applicationContext) {
                RealmStore.resetAll();
                INSTANCES.clear();
                applicationContext = app;
            }
        }
    }

    /**
     * Works without init() and always opens the default.realm store, whereas Realm throws
     * IllegalStateException when Realm.init has not been called.
     */
    public static Realm getDefaultInstance() {
        return getInstance(DEFAULT_CONFIGURATION);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        String name = configuration.getRealmFileName();
        synchronized (RealmStore.LOCK) {
            Map<String, Realm> mine = INSTANCES.get(Thread.currentThread());
            if (mine == null) {
                mine = new HashMap<>();
                INSTANCES.put(Thread.currentThread(), mine);
            }
            Realm realm = mine.get(name);
            if (realm == null) {
                realm = new Realm(configuration);
                mine.put(name, realm);
            }
            realm.references++;
            return realm;
        }
    }

    static List<Realm> openInstances(RealmStore store) {
        List<Realm> out = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            for (Map<String, Realm> byName : INSTANCES.values()) {
                Realm realm = byName.get(store.name);
                if (realm != null && realm.store == store) {
                    out.add(realm);
                }
            }
        }
        return out;
    }

    /** The last close of this thread's instance drops it and its listeners; extra closes do nothing. */
    @Override
    public void close() {
        synchronized (RealmStore.LOCK) {
            if (references == 0 || --references > 0) {
                return;
            }
            Map<String, Realm> mine = INSTANCES.get(Thread.currentThread());
            if (mine != null && mine.get(store.name) == this) {
                mine.remove(store.name);
            }
        }
        listeners.clear();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, () -> store.snapshot(clazz));
    }

    // ---- transactions ----

    public void beginTransaction() {
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.name);
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.writeLock.unlock();
        store.committed();
    }

    /** Ends the transaction; what was written stays (no rollback in memory). */
    public void cancelTransaction() {
        store.checkInTransaction();
        store.writeLock.unlock();
        // Unlike Realm, whose cancel throws the changes away without notifying anyone, this bumps
        // the store version and posts change notifications exactly as a commit does.
        store.committed();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- copies ----

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyIn(objects, false);
    }

    /** Upsert by primary key; IllegalArgumentException for a class without one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return copyIn(object, true);
    }

    /** Upsert by primary key; objects of a class without one are inserted. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyIn(objects, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> copyIn(Iterable<E> objects, boolean update) {
        List<E> out = new ArrayList<>();
        if (objects == null) {
            return out;
        }
        store.checkInTransaction();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            out.add((E) store.copyIn(object, update, cache));
        }
        return out;
    }

    /** A deep, detached copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        // Any object is copied here, unmanaged ones included, whereas Realm throws
        // IllegalArgumentException for an object that is not both managed and valid.
        return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> out = new ArrayList<>();
        if (realmObjects == null) {
            return out;
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : realmObjects) {
            // Elements are not checked, so an unmanaged element is copied, whereas Realm throws
            // IllegalArgumentException for it.
            out.add((E) RealmStore.copyOut(object, cache));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        return (E) store.create(clazz, false, null);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        return (E) store.create(clazz, true, primaryKeyValue);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.delete(store.snapshot(clazz));
    }

    public void deleteAll() {
        store.checkInTransaction();
        store.deleteAll();
    }

    // ---- listeners (called on the main looper after every commit) ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        // A null listener is accepted here and fails only when it is notified, whereas Realm
        // throws IllegalArgumentException at once.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    void notifyListeners() {
        for (RealmChangeListener<Realm> listener : listeners) {
            listener.onChange(this);
        }
    }
}
