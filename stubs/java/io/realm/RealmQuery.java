// Stand-in for Realm Java 4.x (io.realm.RealmQuery): in-memory, written from the app's calls.
// Conditions are ANDed; or() starts a new AND group (the result is the OR of the groups); not() negates the next
// condition. A field name may be a path through links and lists ("a.b"): a list matches when any element does.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * This stub checks only field names, never the value's type against the field's. A mismatched
 * value, such as a String given to equalTo on a number field, simply matches nothing, whereas
 * Realm throws IllegalArgumentException.
 */
public class RealmQuery<E> {

    final RealmStore store;
    /** The model class queried; null when unknown (an unmanaged empty list), then names are not checked. */
    final Class<?> type;
    private final Supplier<List<?>> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(RealmStore store, Class<?> type, Supplier<List<?>> source) {
        this.store = store;
        this.type = type;
        this.source = source;
        groups.add(new ArrayList<Predicate<Object>>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return test(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return test(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return test(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return test(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    /** Matches null fields too, as in Realm. */
    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return test(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    /** An empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        // Realm throws IllegalArgumentException for a null or empty values array. Here an empty
        // array matches nothing, and a null one fails with NullPointerException only when the
        // first row is tested.
        return test(fieldName, v -> anyOf(v, values));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return test(fieldName, v -> anyOf(v, values));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return test(fieldName, v -> v instanceof String && value != null && (casing == Case.INSENSITIVE
                ? lower((String) v).contains(lower(value)) : ((String) v).contains(value)));
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null, false);
    }

    public RealmResults<E> findAllAsync() {
        // Unlike Realm, which runs the query on a background thread, this evaluates it at once on
        // the calling thread, because the RealmResults constructor calls current().
        return new RealmResults<>(this, null, null, true);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        for (Object row : source.get()) {
            if (row != null && matches(row)) {
                return (E) RealmStore.view(row);
            }
        }
        return null;
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAllSorted(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return findAllSorted(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(this, fieldNames, sortOrders, false);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return findAllSortedAsync(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, new String[]{fieldName}, new Sort[]{sortOrder}, true);
    }

    // ---- evaluation ----

    private RealmQuery<E> test(String fieldName, Predicate<Object> valueTest) {
        String[] path = checkPath(fieldName);
        boolean negate = negateNext;
        negateNext = false;
        groups.get(groups.size() - 1).add(row -> {
            boolean any = false;
            for (Object v : values(row, path)) {
                if (valueTest.test(v)) {
                    any = true;
                    break;
                }
            }
            return any != negate;
        });
        return this;
    }

    /** Splits a field path and checks every step against the model classes (IllegalArgumentException if unknown). */
    String[] checkPath(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldName' required.");
        }
        String[] path = fieldName.split("\\.");
        Class<?> t = type;
        for (int i = 0; i < path.length && t != null; i++) {
            Field f = ModelInfo.of(t).field(path[i]);
            if (i < path.length - 1) {
                t = ModelInfo.linkType(f);
                if (t == null) {
                    throw new IllegalArgumentException("'" + path[i] + "' is not a link in " + fieldName);
                }
            }
        }
        return path;
    }

    /** The values a path reaches from a row: one for plain fields, any number through lists. */
    static List<Object> values(Object row, String[] path) {
        List<Object> out = new ArrayList<>();
        collect(row, path, 0, out);
        return out;
    }

    private static void collect(Object o, String[] path, int i, List<Object> out) {
        Object v = ModelInfo.read(o, ModelInfo.of(o.getClass()).field(path[i]));
        if (i == path.length - 1) {
            if (v instanceof Collection) {
                out.addAll((Collection<?>) v);
            } else {
                out.add(v);
            }
        } else if (v instanceof Collection) {
            for (Object e : new ArrayList<>((Collection<?>) v)) {
                if (e != null) {
                    collect(e, path, i + 1, out);
                }
            }
        } else if (v != null) {
            collect(v, path, i + 1, out);
        }
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> p : group) {
                if (!p.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate(Comparator<Object> order) {
        List<E> out = new ArrayList<>();
        for (Object row : source.get()) {
            if (row != null && matches(row)) {
                out.add((E) row);
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    Comparator<Object> comparator(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        List<String[]> paths = new ArrayList<>();
        for (String name : fieldNames) {
            paths.add(checkPath(name));
        }
        return (a, b) -> {
            for (int i = 0; i < paths.size(); i++) {
                List<Object> va = values(a, paths.get(i));
                List<Object> vb = values(b, paths.get(i));
                int c = compare(va.isEmpty() ? null : va.get(0), vb.isEmpty() ? null : vb.get(0));
                if (c != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }

    // ---- values ----

    /** Null equals null; whole numbers meet across Integer/Long; strings by case. */
    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return isFloating(a) || isFloating(b)
                    ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                    : ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (casing == Case.INSENSITIVE && a instanceof String && b instanceof String) {
            return lower((String) a).equals(lower((String) b));
        }
        return a.equals(b);
    }

    private static boolean anyOf(Object v, Object[] values) {
        for (Object candidate : values) {
            if (same(v, candidate, Case.SENSITIVE)) {
                return true;
            }
        }
        return false;
    }

    /** Nulls first; false before true; strings without case first, then with case. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Number && b instanceof Number) {
            return isFloating(a) || isFloating(b)
                    ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return 0;
    }

    private static boolean isFloating(Object n) {
        return n instanceof Double || n instanceof Float;
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }
}
