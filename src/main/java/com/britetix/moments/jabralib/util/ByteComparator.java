/*
 * Orders Integers by their low byte as signed values, so 255 (-1) sorts before 1.
 */
package com.britetix.moments.jabralib.util;

import java.util.Comparator;

public class ByteComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer integer, Integer t1) {
        return Byte.compare(integer.byteValue(), t1.byteValue());
    }
}
