/*
 * Mirrors an index from the end of an array: size 5 and index 1 give 3.
 */
package com.britetix.moments.util;

public final class ArrayUtil {

    private ArrayUtil() {

    }

    public static int reverseIndex(final int arraySize, final int index) {
        return arraySize - 1 - index;
    }
}
