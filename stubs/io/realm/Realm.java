// Stand-in for Realm Java's Realm (its native library is built for Android devices only and does
// not load on a host JVM): one in-memory store, written from this project's calls. Rows get in
// only through executeTransaction and copyToRealmOrUpdate, which keeps one row per @PrimaryKey
// value and stores a copy without the @Ignore fields, as a realm does. Each getDefaultInstance
// counts as one open instance until close; closing the last one deletes nothing.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {

    private static final Realm DEFAULT = new Realm();

    /** Rows by class, each keyed by its primary key value (or by a key of its own without one). */
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();

    /** Instances handed out by getDefaultInstance and not closed yet. */
    private int openCount;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        synchronized (DEFAULT) {
            DEFAULT.openCount++;
        }
        return DEFAULT;
    }

    @Override
    public synchronized void close() {
        if (openCount > 0) {
            openCount--;
        }
    }

    public synchronized boolean isClosed() {
        return openCount == 0;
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

    /**
     * Runs the block directly: unlike Realm, it begins no write transaction, and an exception part
     * way through leaves earlier writes in place instead of rolling them back.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        try {
            E copy = copy(object);
            // A model with no @PrimaryKey is stored under a new key each time, so every call adds
            // a row; Realm throws IllegalArgumentException for such a class and also requires an
            // open transaction.
            Object key = new Object();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        field.setAccessible(true);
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

    /** An unmanaged copy, which stays usable after this instance is closed. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        try {
            return copy(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** A copy of the object's fields, without the @Ignore ones. */
    private static <E extends RealmObject> E copy(E object) throws ReflectiveOperationException {
        @SuppressWarnings("unchecked")
        E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                field.set(copy, field.get(object));
            }
        }
        return copy;
    }
}
