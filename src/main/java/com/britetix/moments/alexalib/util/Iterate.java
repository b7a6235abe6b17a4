/*
 * Static helpers that turn arrays, enums and collections into iterables or lists, and run
 * query-style operations over them: filter, inverse filter, project, group, concatenate and take
 * the first element. Most operations walk their input once and gather results into a new
 * ArrayList, while the plain conversions and a null predicate hand back the input itself or an
 * array view. Most methods treat a null iterable as empty instead of throwing. No state is shared
 * between calls.
 */
package com.britetix.moments.alexalib.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// static support methods for working with iterables
@SuppressWarnings("all")
public final class Iterate {

    /**
     * Private so the class serves only as a holder of static methods.
     */
    private Iterate() {
    }

    public static <T> Iterable<T> emptyIterable() {
        // Calls the varargs overload with no arguments, giving a fixed-size list view over an
        // empty array.
        return iterableFrom();
    }

    public static <T> Iterable<T> iterableFrom(T... objects) {
        // Arrays.asList wraps the array without copying, so the result cannot grow and later
        // writes to the array show through it; a null array yields a fresh empty ArrayList
        // instead.
        return objects != null ? Arrays.asList(objects) : new ArrayList<T>();
    }

    public static <T extends Enum<T>> Iterable<T> iterableFrom(Class<T> clz) {
        // getEnumConstants lists the constants in declaration order.
        return iterableFrom(clz.getEnumConstants());
    }

    public static <T> List<T> listFrom(Iterable<T> objects) {
        // Always a new list, so callers may change it without touching the source; a null source
        // gives an empty list.
        List<T> list = new ArrayList<>();
        if (objects != null) {
            for (T object : objects) {
                list.add(object);
            }
        }
        return list;
    }

    public static <T> Collection<T> collectionFrom(Iterable<T> objects) {
        return listFrom(objects);
    }

    public static <T> Iterable<T> iterableFrom(Collection<T> list) {
        // Returns the same instance, not a copy; a List argument binds to the List overload below
        // as the more specific type.
        return list;
    }

    public static <T> Iterable<T> iterableFrom(List<T> list) {
        return list;
    }

    // Java iterator version of linq method join
    public static <T> Iterable<T> join(Iterable<T>... lists) {
        // Example: join([1, 2], null, [3]) gives [1, 2, 3]; a null entry adds nothing because
        // collectionFrom turns it into an empty list.
        List<T> resList = new ArrayList<>();
        if (lists != null) {
            for (Iterable<T> list : lists) {
                resList.addAll(collectionFrom(list));
            }
        }
        return resList;
    }

    // Java iterator version of linq method where
    public static <T> Iterable<T> select(Iterable<T> objects, Predicate<T> predicate) {
        ArrayList<T> list = new ArrayList<>();

        // A null predicate keeps everything by returning the input itself, not a copy, so later
        // changes to the input show through the result.
        if (predicate == null) {
            return objects == null ? list : objects;
        }

        if (objects != null) {
            for (T object : objects) {
                if (predicate.check(object)) list.add(object);
            }
        }
        return list;
    }

    public static <T> Iterable<T> reject(Iterable<T> objects, Predicate<T> predicate) {
        ArrayList<T> list = new ArrayList<>();
        // Same null handling as select; otherwise keeps exactly the elements the predicate turns
        // down, so select and reject together split the input.
        if (predicate == null) {
            return objects == null ? list : objects;
        }
        if (objects != null) {
            for (T object : objects) {
                if (!predicate.check(object)) list.add(object);
            }
        }
        return list;
    }

    // Java iterator version of linq method select
    public static <T, R> Iterable<R> collect(Iterable<T> objects, Func1<R, T> projectionFunc1) {
        List<R> list = new ArrayList<>();
        // Unlike select, a missing projection yields an empty result rather than the input, since
        // there is no way to produce values of type R.
        if (projectionFunc1 == null) {
            return list;
        }
        if (objects != null) {
            for (T t : objects) {
                list.add(projectionFunc1.invoke(t));
            }
        }
        return list;
    }

    // Java iterator version of linq method groupBy; groups keep the order in which their keys first appear
    public static <T, G> Iterable<ValuePair<G, Iterable<T>>> group(Iterable<T> objects, Func1<G, T> projectionFunc1) {
        Map<G, List<T>> map = new LinkedHashMap<>();
        List<ValuePair<G, Iterable<T>>> result = new ArrayList<>();

        // With no key function all elements form one group under a null key; a null source still
        // produces that one group, empty.
        if (projectionFunc1 == null) {
            List<T> l = new ArrayList<>();
            l.addAll(collectionFrom(objects));
            result.add(new ValuePair<G, Iterable<T>>(null, l));
            return result;
        }

        if (objects != null) {
            for (T entry : objects) {
                G key = projectionFunc1.invoke(entry);
                // The LinkedHashMap groups a null key like any other. Example: grouping ["ab",
                // "c", "de"] by length gives (2, [ab, de]) then (1, [c]).
                if (map.containsKey(key)) {
                    List<T> list = map.get(key);
                    list.add(entry);
                } else {
                    List<T> list = new ArrayList<>();
                    list.add(entry);
                    map.put(key, list);
                }
            }
        }
        for (G key : map.keySet()) {
            result.add(new ValuePair<G, Iterable<T>>(key, iterableFrom(map.get(key))));
        }
        return result;
    }

    // Java version of linq method first; gives a Maybe so that a missing or null first element can be handled
    public static <T> Maybe<T> first(Iterable<T> objects) {
        if (objects != null) {
            Iterator<T> iterator = objects.iterator();
            // An empty iterable and a null first element both wrap null; only a null iterable uses
            // the no-argument constructor.
            return new Maybe<>(iterator.hasNext() ? iterator.next() : null);
        } else {
            return new Maybe<>();
        }
    }
}
