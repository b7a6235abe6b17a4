/*
 * Test on one element, used by Iterate.select and Iterate.reject to filter.
 */
package com.britetix.moments.util;

public interface Predicate<T> {
    boolean check(T t);
}
