// Stand-in for Realm Java's Realm (its native library is built for Android devices only and does
// not load on a host JVM): one in-memory store, written from this project's calls. Rows get in
// only through executeTransaction and copyToRealmOrUpdate, which keeps one row per @PrimaryKey
// value and stores a copy without the @Ignore fields, as a realm does.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Realm DEFAULT = new Realm();

    /** Rows by class, each keyed by its primary key value (or by a key of its own without one). */
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table != null) {
            for (RealmObject row : table.values()) {
                rows.add(clazz.cast(row));
            }
        }
        return new RealmQuery<>(rows);
    }

    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        try {
            @SuppressWarnings("unchecked")
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            Object key = new Object();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field.get(object);
                    }
                }
            }
            tables.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>()).put(key, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + object.getClass().getName(), e);
        }
    }
}
