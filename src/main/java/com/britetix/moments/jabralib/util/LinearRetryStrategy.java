package com.britetix.moments.jabralib.util;

/**
 * Simple implementation of the RetryStrategy interface.
 * This retry strategy fires with a constant number of seconds between all retries.
 */
public class LinearRetryStrategy implements RetryStrategy {


    /**
     * Counts hasNext calls, including the final one that returns false.
     */
    private int pointer = 0;
    private long maxRetries;
    private int secondsBetween;

    public LinearRetryStrategy(int maxRetries, int secondsBetween) {
        this.maxRetries = maxRetries;
        this.secondsBetween = secondsBetween;
    }

    @Override
    public long getNextRetryTimeMillis() {
        // The delay is the same for every retry, for example 5 seconds gives 5000 ms.
        return secondsBetween*1000;
    }

    @Override
    public boolean hasNext() {
        // Each call uses up one retry, so with maxRetries 3 it returns true three times and then
        // false.
        return pointer++ < maxRetries;
    }

    @Override
    public void reset() {
        pointer = 0;
    }
}
