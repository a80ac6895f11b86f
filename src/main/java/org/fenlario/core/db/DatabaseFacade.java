/*
 * Keeps rows in one map per exact class, keyed by the class's uuid field or else its id field.
 * Every write stores a Gson copy and every read returns one. A Long key of zero counts as
 * unassigned and is filled from one sequence shared by all tables. Every public method is
 * synchronized on the instance, which guards the plain maps.
 */
package org.fenlario.core.db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import com.google.gson.Gson;

/**
 * The database, in memory: rows keyed by class and primary key (field uuid, else id), each kept as
 * a copy so that a caller's object changes nothing until it is written back.
 */
public class DatabaseFacade {
    private static final Gson gson = new Gson();
    private final Map<Class<?>, Map<Object, Object>> tables = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong();

    @SuppressWarnings("unchecked")
    private static <T> T copy(T o) {
        // The JSON round trip yields a new object of the same class, so rows and the objects
        // callers hold never share state.
        return o == null ? null : (T) gson.fromJson(gson.toJson(o), o.getClass());
    }

    private static Field keyField(Class<?> type) {
        // uuid is searched through the whole hierarchy before id, so a class with a uuid field in
        // a superclass and an id field of its own is keyed by uuid.
        for (String name : new String[]{"uuid", "id"}) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
        }
        throw new IllegalArgumentException("no primary key (uuid or id) in " + type.getName());
    }

    private Object key(Object o) {
        try {
            Field f = keyField(o.getClass());
            Object k = f.get(o);
            // E.g. a new row with id 0 gets 1 and the next gets 2, in any table. The value is
            // written back, so a later key call on the same object gives the same key.
            if (k instanceof Long l && l == 0) {
                k = sequence.incrementAndGet();
                f.set(o, k);
            }
            return k;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<Object, Object> table(Class<?> type) {
        // Tables are per exact class, so rows of a subclass never clash with, or show up in lists
        // of, rows of its superclass.
        return tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    /** Adds a new row; like an insert, it fails on a key already taken. */
    public synchronized <T> T persist(T o) {
        if (table(o.getClass()).containsKey(key(o))) {
            throw new IllegalStateException(String.format("a %s[%s] already exists", o.getClass().getSimpleName(), key(o)));
        }
        // update stores a copy and returns the caller's object, now with its key filled in;
        // persistAndRefresh returns a copy instead.
        return update(o);
    }

    public synchronized <T> T persistAndRefresh(T o) {
        return copy(persist(o));
    }

    public synchronized <T> T update(T o) {
        // Inserts or overwrites, with no check that the row exists.
        table(o.getClass()).put(key(o), copy(o));
        return o;
    }

    public synchronized <T> T updateAndRefresh(T o) {
        return copy(update(o));
    }

    /** The stored state of the row, or null once it is removed. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T reload(T o) {
        return (T) copy(table(o.getClass()).get(key(o)));
    }

    public synchronized <T> T findByUuid(String uuid, Class<T> type) {
        return type.cast(copy(table(type).get(uuid)));
    }

    public synchronized <T> T findById(long id, Class<T> type) {
        // The long is boxed to Long, so it matches only keys stored as Long.
        return type.cast(copy(table(type).get(id)));
    }

    public synchronized boolean isExist(Object key, Class<?> type) {
        return table(type).containsKey(key);
    }

    public synchronized void remove(Object o) {
        table(o.getClass()).remove(key(o));
    }

    public synchronized void removeByPrimaryKey(Object key, Class<?> type) {
        table(type).remove(key);
    }

    public synchronized <T> List<T> list(Class<T> type, Predicate<T> where) {
        List<T> ret = new ArrayList<>();
        for (Object o : table(type).values()) {
            T t = type.cast(copy(o));
            if (where.test(t)) {
                ret.add(t);
            }
        }
        return ret;
    }

    public synchronized <T> T find(Class<T> type, Predicate<T> where) {
        List<T> ret = list(type, where);
        // Returns the first matching row in insertion order.
        return ret.isEmpty() ? null : ret.get(0);
    }

    public synchronized <T> long count(Class<T> type, Predicate<T> where) {
        return list(type, where).size();
    }
}
