// Stand-in for Realm Java 4.x (model schema): in-memory, written from the app's calls.
// The persisted fields of a model class, read and written by reflection (never through realmGet$/realmSet$).
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields = new ArrayList<>();
    final Field primaryKey;
    /** True when the class has @Ignore fields: those live on each instance a query hands out (see RealmStore.view). */
    final boolean hasIgnored;
    private final Map<String, Field> byName = new HashMap<>();
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        Field pk = null;
        boolean withIgnored = false;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                withIgnored |= f.isAnnotationPresent(Ignore.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
                byName.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
            }
        }
        primaryKey = pk;
        hasIgnored = withIgnored;
        Constructor<?> ctor = null;
        try {
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
            // only a problem when an instance is needed
        }
        constructor = ctor;
    }

    static ModelInfo of(Class<?> type) {
        ModelInfo info = CACHE.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    /** The persisted field of that name, or IllegalArgumentException as Realm gives for an unknown field. */
    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
        }
        return f;
    }

    Object newInstance() {
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RealmException("Could not create an instance of " + type.getName(), e);
        }
    }

    static Object read(Object target, Field f) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + f, e);
        }
    }

    static void write(Object target, Field f, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + f, e);
        }
    }

    Object primaryKeyOf(Object target) {
        return key(read(target, primaryKey));
    }

    /** The element class of a list field (RealmList<X> → X), or null. */
    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    /** The model class a field links to (directly or through a list), or null. */
    static Class<?> linkType(Field f) {
        Class<?> t = List.class.isAssignableFrom(f.getType()) ? elementType(f) : f.getType();
        return t != null && RealmModel.class.isAssignableFrom(t) ? t : null;
    }

    /** Primary keys are indexed by value: whole numbers as Long, so int, Integer and Long keys meet. */
    static Object key(Object value) {
        if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /** A primary key value given as any Number, made to fit the field's type. */
    static Object convert(Object value, Class<?> t) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (t == int.class || t == Integer.class) {
            return n.intValue();
        }
        if (t == long.class || t == Long.class) {
            return n.longValue();
        }
        return value;
    }
}
