/*
 * One-argument callback returning a result, used by Iterate.collect and Iterate.group.
 */
package com.britetix.moments.util;

public interface Func1<TResult,T1> {
    TResult invoke(T1 t1);
}
