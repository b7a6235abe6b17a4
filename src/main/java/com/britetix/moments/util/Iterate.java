/*
 * Static helpers that build Iterables and filter, map, group and concatenate them, building
 * results in new lists rather than altering the input. The operations treat a null input as empty,
 * so calls can be chained without null checks. listFrom is the copying step shared by
 * collectionFrom, join and group. Results keep the input's iteration order.
 */
package com.britetix.moments.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Iterate {

    private Iterate() {
        // prevent creation
    }

    /*
     * Creating emptyIterable
     */
    public static <T> Iterable<T> emptyIterable() {
        return iterableFrom();
    }

    /*
     * Creating non-empty Iterables
     */
    public static <T> Iterable<T> iterableFrom(T ... elements) {
        // A null array yields a fresh empty ArrayList; otherwise Arrays.asList gives a fixed-size
        // view backed by the array. The no-argument call from emptyIterable passes an empty,
        // non-null array and takes this second path.
        if (elements != null) {
            return Arrays.asList(elements);
        } else {
            return new ArrayList<T>();
        }
    }

    public static <T extends Enum<T>> Iterable<T> iterableFrom(Class<T> enumClass) {
        return iterableFrom(enumClass.getEnumConstants());
    }

    /**
     * Returns the same object, not a copy.
     */
    public static <T> Iterable<T> iterableFrom(Collection<T> collection) {
        return collection;
    }

    public static <T> Iterable<T> iterableFrom(List<T> list) {
        return list;
    }

    /*
    * Converting to lists and collections
    */
    public static <T>List<T> listFrom(Iterable<T> iterable) {
        // Copying element by element turns any Iterable, including a fixed-size view, into an
        // independent growable list; null gives an empty list.
        List<T> result = new ArrayList<>();
        if (iterable!=null) {
            for (T element : iterable) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T>Collection<T> collectionFrom(Iterable<T> iterable) {
        return listFrom(iterable);
    }

    /*
    * Operations
    */
    public static <T> Iterable<T> join(Iterable<T>... lists) {
        List<T> result = new ArrayList<>();

        if (lists!=null) {
            for (Iterable<T> list : lists) {
                result.addAll(collectionFrom(list));
            }
        }

        return result;
    }

    public static <T>Iterable<T> select(Iterable<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();

        // With no predicate nothing is filtered and the input itself is returned, or an empty list
        // if it is null; reject follows the same rule.
        if (predicate==null) {
            return list!=null?list:result;
        }

        if (list!=null) {
            for (T element : list) {
                if (predicate.check(element)) {
                    result.add(element);
                }
            }
        }

        return result;
    }

    public static <T>Iterable<T> reject(Iterable<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();

        if (predicate==null) {
            return list!=null?list:result;
        }

        if (list!=null) {
            for (T element : list) {
                if (!predicate.check(element)) {
                    result.add(element);
                }
            }
        }

        return result;
    }

    public static <T,R>Iterable<R> collect(Iterable<T> list, Func1<R,T> collector) {
        List<R> result = new ArrayList<>();

        // A missing collector yields an empty list rather than the input, since elements of T
        // cannot stand in for R.
        if (collector==null) {
            return result;
        }

        if (list!=null) {
            for (T element : list) {
                result.add(collector.invoke(element));
            }
        }

        return result;
    }

    public static <T,G>Iterable<ValuePair<G,Iterable<T>>> group(Iterable<T> list, Func1<G,T> groupBy) {
        // LinkedHashMap keeps groups in the order of their first element: for example 1,2,3,4
        // grouped by parity gives odd [1,3] then even [2,4]. A null key from groupBy forms its own
        // group.
        Map<G,List<T>> groupsMap = new LinkedHashMap<>();
        List<ValuePair<G,Iterable<T>>> groups = new ArrayList<>();

        // Without groupBy all elements form one group keyed by null, which is empty when list is
        // null.
        if (groupBy==null) {
            List<T> singleGroup = new ArrayList<>();
            singleGroup.addAll(collectionFrom(list));
            groups.add(new ValuePair<G,Iterable<T>>(null,singleGroup));
            return groups;
        }

        if (list!=null) {
            for (T element : list) {
                G group = groupBy.invoke(element);

                if (groupsMap.containsKey(group)) {
                    groupsMap.get(group).add(element);
                } else {
                    List<T> newGroup = new ArrayList<>();
                    newGroup.add(element);
                    groupsMap.put(group,newGroup);
                }
            }
        }

        for (G group : groupsMap.keySet()) {
            groups.add(new ValuePair<G, Iterable<T>>(group, Iterate.iterableFrom(groupsMap.get(group))));
        }

        return groups;
    }

    public static <T> Maybe<T> first(Iterable<T> list) {
        if (list != null) {
            Iterator<T> it = list.iterator();
            // An empty iterable and a null first element both give an empty Maybe.
            return new Maybe<T>(it.hasNext() ? it.next() : null);
        }
        return new Maybe<T>();
    }


}
