/*
 * No-argument callback returning a result, such as Maybe.valueOr's default provider.
 */
package com.britetix.moments.util;

public interface Func<TResult> {
    TResult invoke();
}
