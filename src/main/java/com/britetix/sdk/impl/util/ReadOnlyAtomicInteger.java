package com.britetix.sdk.impl.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is used to make a public read/only version of private
 * {@link AtomicInteger} variables
 */
public class ReadOnlyAtomicInteger {

    private AtomicInteger theRealThing;

    /**
     * get() reads the shared counter, so changes made through the original are seen.
     */
    public ReadOnlyAtomicInteger(AtomicInteger atomicInteger) {
        theRealThing = atomicInteger;
    }

    public int get() {
        return theRealThing.get();
    }
}
