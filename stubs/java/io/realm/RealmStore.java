// Stand-in for Realm Java 4.x (storage engine): in-memory, written from the app's calls.
// One store per configuration file name: tables of model instances in insertion order, a primary-key index,
// a write lock held from beginTransaction to commitTransaction, and change notifications on the main looper.
// Managed state lives here, in identity maps, never in the model objects (models override equals/hashCode
// and are copied by clone(), Gson and Parcelable).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

final class RealmStore {

    /** Guards every table, index and registry below (held briefly; the write lock is held for a transaction). */
    static final Object LOCK = new Object();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Object, RealmStore> MANAGED = new IdentityHashMap<>();
    private static final Map<Object, RealmStore> DELETED = new IdentityHashMap<>();
    /** Instances handed out by findFirst for classes with @Ignore fields -> their rows (see view). */
    private static final Map<Object, Object> VIEWS = new IdentityHashMap<>();

    final String name;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped by every change and commit; results re-evaluate when it moved. */
    volatile long version;
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    /** Results with listeners, held weakly (as in Realm, results nobody holds stop being observed). */
    private final List<WeakReference<RealmResults<?>>> watchedResults = new ArrayList<>();
    private final Map<Object, ObjectWatch> watchedObjects = new IdentityHashMap<>();

    private RealmStore(String name) {
        this.name = name;
    }

    static RealmStore get(String name) {
        synchronized (LOCK) {
            RealmStore store = STORES.get(name);
            if (store == null) {
                store = new RealmStore(name);
                STORES.put(name, store);
            }
            return store;
        }
    }

    /** Drops every store and registry (a new application context, i.e. a new test). */
    static void resetAll() {
        synchronized (LOCK) {
            STORES.clear();
            MANAGED.clear();
            DELETED.clear();
            VIEWS.clear();
        }
    }

    /**
     * A row as a query hands it out. Realm gives every read its own proxy, so @Ignore fields (Solution.path) belong
     * to that instance: for such classes this is a new instance with the row's persisted values (lists shared),
     * managed by, valid and deleted with its row. Other classes: the row itself.
     */
    static Object view(Object row) {
        if (row == null || !ModelInfo.of(row.getClass()).hasIgnored) {
            return row;
        }
        ModelInfo info = ModelInfo.of(row.getClass());
        Object view = info.newInstance();
        for (Field f : info.fields) {
            ModelInfo.write(view, f, ModelInfo.read(row, f));
        }
        synchronized (LOCK) {
            VIEWS.put(view, row);
        }
        return view;
    }

    /** The row behind an instance from view (the instance itself otherwise); call holding LOCK. */
    private static Object rowOf(Object o) {
        Object row = VIEWS.get(o);
        return row != null ? row : o;
    }

    private boolean isCurrent() {
        synchronized (LOCK) {
            return STORES.get(name) == this;
        }
    }

    /** The store an object is (or was, before its deletion) managed by; null for unmanaged objects. */
    static RealmStore storeOf(Object o) {
        synchronized (LOCK) {
            RealmStore store = MANAGED.get(rowOf(o));
            return store != null ? store : DELETED.get(rowOf(o));
        }
    }

    static boolean isManaged(Object o) {
        return storeOf(o) != null;
    }

    static boolean isValid(Object o) {
        synchronized (LOCK) {
            return !DELETED.containsKey(rowOf(o));
        }
    }

    private boolean holds(Object o) {
        synchronized (LOCK) {
            return MANAGED.get(rowOf(o)) == this;
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    List<Object> snapshot(Class<?> type) {
        synchronized (LOCK) {
            List<Object> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    // ---- writing ----

    private void add(ModelInfo info, Object o) {
        synchronized (LOCK) {
            List<Object> table = tables.get(info.type);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(info.type, table);
            }
            table.add(o);
            MANAGED.put(o, this);
            if (info.primaryKey != null) {
                index(info.type).put(info.primaryKeyOf(o), o);
            }
            version++;
        }
    }

    private Map<Object, Object> index(Class<?> type) {
        Map<Object, Object> index = keys.get(type);
        if (index == null) {
            index = new HashMap<>();
            keys.put(type, index);
        }
        return index;
    }

    private Object findByKey(Class<?> type, Object key) {
        synchronized (LOCK) {
            return index(type).get(key);
        }
    }

    /**
     * Deep copy into the store. An object already managed here is returned as it is. A class with a primary
     * key is upserted (update) into the instance already held, or refused when the key exists (no update);
     * a class without one always gets a new row, as do its nested objects.
     */
    Object copyIn(Object obj, boolean update, Map<Object, Object> cache) {
        if (obj == null || holds(obj)) {
            return obj;
        }
        Object done = cache.get(obj);
        if (done != null) {
            return done;
        }
        ModelInfo info = ModelInfo.of(obj.getClass());
        Object target = null;
        if (info.primaryKey != null) {
            Object key = info.primaryKeyOf(obj);
            target = findByKey(info.type, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " ("
                        + info.type.getSimpleName() + ")");
            }
        }
        boolean created = target == null;
        if (created) {
            target = info.newInstance();
        }
        cache.put(obj, target);
        for (Field f : info.fields) {
            ModelInfo.write(target, f, copyValueIn(ModelInfo.read(obj, f), f, update, cache));
        }
        if (created) {
            add(info, target);
        }
        return target;
    }

    private Object copyValueIn(Object value, Field f, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, cache);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof List || (value == null && f.getType() == RealmList.class)) {
            RealmList<Object> list = new RealmList<>();
            list.store = this;
            list.elementType = ModelInfo.elementType(f);
            if (value != null) {
                for (Object e : new ArrayList<>((List<?>) value)) {
                    list.add(e instanceof RealmModel ? copyIn(e, update, cache) : e);
                }
            }
            return list;
        }
        return value;
    }

    /** Deep detached copy: new instances (shared ones stay shared), Dates and lists copied, lists never null. */
    static Object copyOut(Object obj, Map<Object, Object> cache) {
        if (obj == null) {
            return null;
        }
        Object done = cache.get(obj);
        if (done != null) {
            return done;
        }
        ModelInfo info = ModelInfo.of(obj.getClass());
        Object copy = info.newInstance();
        cache.put(obj, copy);
        for (Field f : info.fields) {
            Object value = ModelInfo.read(obj, f);
            if (value instanceof RealmModel) {
                value = copyOut(value, cache);
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (value instanceof List || (value == null && f.getType() == RealmList.class)) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object e : new ArrayList<>((List<?>) value)) {
                        list.add(e instanceof RealmModel ? copyOut(e, cache) : e);
                    }
                }
                value = list;
            }
            ModelInfo.write(copy, f, value);
        }
        return copy;
    }

    /** createObject: a new row from the no-arg constructor (its defaults kept, nested ones copied in). */
    Object create(Class<?> type, boolean withKey, Object key) {
        ModelInfo info = ModelInfo.of(type);
        if (!withKey && info.primaryKey != null) {
            throw new RealmException("'" + type.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (withKey && info.primaryKey == null) {
            throw new RealmException("'" + type.getSimpleName() + "' has no primary key.");
        }
        Object obj = info.newInstance();
        if (withKey) {
            ModelInfo.write(obj, info.primaryKey, ModelInfo.convert(key, info.primaryKey.getType()));
            if (findByKey(type, info.primaryKeyOf(obj)) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " ("
                        + type.getSimpleName() + ")");
            }
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (Field f : info.fields) {
            if (f != info.primaryKey) {
                ModelInfo.write(obj, f, copyValueIn(ModelInfo.read(obj, f), f, true, cache));
            }
        }
        add(info, obj);
        return obj;
    }

    /** Removes rows: they become invalid, and links and list entries pointing at them are dropped. */
    void delete(Collection<?> rows) {
        synchronized (LOCK) {
            Map<Object, Boolean> gone = new IdentityHashMap<>();
            List<Class<?>> types = new ArrayList<>();
            for (Object o : rows) {
                o = o == null ? null : rowOf(o);
                if (o == null || MANAGED.get(o) != this) {
                    continue;
                }
                gone.put(o, Boolean.TRUE);
                MANAGED.remove(o);
                DELETED.put(o, this);
                ModelInfo info = ModelInfo.of(o.getClass());
                if (!types.contains(info.type)) {
                    types.add(info.type);
                }
                if (info.primaryKey != null) {
                    Map<Object, Object> index = index(info.type);
                    Object key = info.primaryKeyOf(o);
                    if (index.get(key) == o) {
                        index.remove(key);
                    }
                }
            }
            if (gone.isEmpty()) {
                return;
            }
            for (Class<?> type : types) {
                tables.get(type).removeIf(gone::containsKey);
            }
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                for (Field f : ModelInfo.of(table.getKey()).fields) {
                    Class<?> target = ModelInfo.linkType(f);
                    if (target != null && types.contains(target)) {
                        for (Object row : table.getValue()) {
                            unlink(row, f, gone);
                        }
                    }
                }
            }
            version++;
        }
    }

    private void unlink(Object row, Field f, Map<Object, Boolean> gone) {
        Object value = ModelInfo.read(row, f);
        if (value instanceof RealmList) {
            RealmList<?> list = (RealmList<?>) value;
            RealmList<Object> kept = new RealmList<>();
            for (Object e : list) {
                if (!gone.containsKey(e)) {
                    kept.add(e);
                }
            }
            if (kept.size() != list.size()) {
                kept.store = this;
                kept.elementType = list.elementType;
                ModelInfo.write(row, f, kept);
            }
        } else if (value != null && gone.containsKey(value)) {
            ModelInfo.write(row, f, null);
        }
    }

    void deleteAll() {
        List<Object> all = new ArrayList<>();
        synchronized (LOCK) {
            for (List<Object> table : tables.values()) {
                all.addAll(table);
            }
        }
        delete(all);
    }

    /** After commitTransaction: notify on the main looper. */
    void committed() {
        synchronized (LOCK) {
            version++;
        }
        post(this::notifyListeners);
    }

    // ---- notifications ----

    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    void watch(RealmResults<?> results) {
        synchronized (LOCK) {
            unwatch(results);
            watchedResults.add(new WeakReference<RealmResults<?>>(results));
        }
    }

    void unwatch(RealmResults<?> results) {
        synchronized (LOCK) {
            watchedResults.removeIf(ref -> ref.get() == null || ref.get() == results);
        }
    }

    void watch(Object o, RealmChangeListener<?> listener) {
        synchronized (LOCK) {
            ObjectWatch w = watchedObjects.get(o);
            if (w == null) {
                w = new ObjectWatch(fingerprint(Collections.singletonList(o)));
                watchedObjects.put(o, w);
            }
            w.listeners.add(listener);
        }
    }

    void unwatch(Object o) {
        synchronized (LOCK) {
            watchedObjects.remove(o);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyListeners() {
        if (!isCurrent()) {
            return;
        }
        for (Realm realm : Realm.openInstances(this)) {
            realm.notifyListeners();
        }
        List<RealmResults<?>> results = new ArrayList<>();
        List<Map.Entry<Object, ObjectWatch>> objects;
        synchronized (LOCK) {
            for (WeakReference<RealmResults<?>> ref : watchedResults) {
                if (ref.get() != null) {
                    results.add(ref.get());
                }
            }
            objects = new ArrayList<>(watchedObjects.entrySet());
        }
        for (RealmResults<?> r : results) {
            r.notifyIfChanged();
        }
        for (Map.Entry<Object, ObjectWatch> e : objects) {
            Object o = e.getKey();
            ObjectWatch w = e.getValue();
            List<Object> now = isValid(o) ? fingerprint(Collections.singletonList(o)) : null;
            if (w.last != null && !w.last.equals(now)) {
                w.last = now;
                for (RealmChangeListener<?> l : w.listeners) {
                    ((RealmChangeListener<Object>) l).onChange(o);
                }
            }
        }
    }

    /** The persisted values of rows, shallow (links by identity, lists by size), to tell whether they changed. */
    static List<Object> fingerprint(List<?> rows) {
        List<Object> out = new ArrayList<>();
        for (Object row : rows) {
            out.add(System.identityHashCode(row));
            for (Field f : ModelInfo.of(row.getClass()).fields) {
                Object v = ModelInfo.read(row, f);
                if (v instanceof Date) {
                    v = ((Date) v).getTime();
                } else if (v instanceof List) {
                    v = ((List<?>) v).size();
                } else if (v instanceof RealmModel) {
                    v = System.identityHashCode(v);
                }
                out.add(v);
            }
        }
        return out;
    }

    private static final class ObjectWatch {

        final List<RealmChangeListener<?>> listeners = new CopyOnWriteArrayList<>();
        /** null once the object was deleted and that was reported. */
        List<Object> last;

        ObjectWatch(List<Object> last) {
            this.last = last;
        }
    }
}
