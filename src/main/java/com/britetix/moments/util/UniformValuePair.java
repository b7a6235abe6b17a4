/*
 * Pair whose two values share one type; it adds no behaviour to ValuePair.
 */
package com.britetix.moments.util;

public class UniformValuePair<TValue> extends ValuePair<TValue,TValue> {

    public UniformValuePair(TValue first, TValue second) {
        super(first, second);
    }
}
