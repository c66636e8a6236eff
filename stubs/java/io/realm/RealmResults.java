// Stand-in for Realm Java 4.x (io.realm.RealmResults): in-memory, written from the app's calls.
// Live: the query is evaluated again whenever its store changed. Iteration runs over the rows of that moment.
// Listeners run on the main looper after a commit that changed the rows or their values; results of
// findAllAsync/findAllSortedAsync deliver one first callback once a listener is added.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private final Comparator<Object> order;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long rowsVersion;
    /** Async results whose first callback is still due (not yet posted / posted, not yet run). */
    private boolean firstLoadDue;
    private boolean firstLoadPosted;
    /** What the listeners last saw. */
    private List<Object> delivered;

    RealmResults(RealmQuery<E> query, String[] sortFields, Sort[] sortOrders, boolean async) {
        this.query = query;
        this.order = sortFields == null ? null : query.comparator(sortFields, sortOrders);
        this.firstLoadDue = async;
        current();
    }

    synchronized List<E> current() {
        RealmStore store = query.store;
        if (rows == null || (store != null && store.version != rowsVersion)) {
            long version = store == null ? 0 : store.version;
            rows = Collections.unmodifiableList(query.evaluate(order));
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return current().iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.store, query.type, this::current);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, new String[]{fieldName}, new Sort[]{sortOrder}, false);
    }

    public boolean deleteAllFromRealm() {
        query.store.checkInTransaction();
        List<E> all = current();
        query.store.delete(all);
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        boolean postFirst;
        synchronized (this) {
            listeners.add(listener);
            postFirst = firstLoadDue;
            firstLoadDue = false;
            firstLoadPosted |= postFirst;
            if (!firstLoadPosted && delivered == null) {
                delivered = RealmStore.fingerprint(current());
            }
        }
        if (query.store != null) {
            query.store.watch(this);
        }
        if (postFirst) {
            RealmStore.post(this::deliverFirstLoad);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && query.store != null) {
            query.store.unwatch(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        if (query.store != null) {
            query.store.unwatch(this);
        }
    }

    private void deliverFirstLoad() {
        synchronized (this) {
            firstLoadPosted = false;
            delivered = RealmStore.fingerprint(current());
        }
        fire();
    }

    /** After a commit (main looper): call the listeners if the rows or their values changed. */
    void notifyIfChanged() {
        synchronized (this) {
            if (firstLoadPosted || listeners.isEmpty()) {
                return;
            }
            List<Object> now = RealmStore.fingerprint(current());
            if (now.equals(delivered)) {
                return;
            }
            delivered = now;
        }
        fire();
    }

    private void fire() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    /** Loaded at once, also for the async finders. */
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }
}
