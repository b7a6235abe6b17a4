package com.britetix.moments.jabralib.util;

/**
 * This could be implemented in a that fires totally random or predictable, that enables the given handler to retry
 * <p>
 * Classes implementing this interface, should keep track of how many retries have fired so far for "hasNext".
 */
public interface RetryStrategy {

    long getNextRetryTimeMillis();


    /**
     * Implementations count fired retries here, and reset starts the count again.
     */
    boolean hasNext();

    void reset();

}
