package com.cylarex.jabraservice;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs code that gets a latch, e.g. to start an async callback, and waits for the
 * latch up to a timeout before returning the result
 */
class LatchWaiter {

    interface LatchProcessor {
        Object process(CountDownLatch latch);
    }

    private final CountDownLatch latch;

    private long timeoutSeconds;
    private Object result;

    /**
     * latchCount is the number of countDown calls needed before the wait ends early.
     */
    public LatchWaiter(int latchCount, long timeoutSeconds) {
        this.latch = new CountDownLatch(latchCount);
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Returns once the latch reaches zero, the timeout passes or the thread is interrupted. The
     * result is the object process returned at once, so callbacks must fill that object, not
     * replace it.
     */
    public Object runWithTimeout(LatchProcessor worker) {
        result = worker.process(latch);
        try {
            latch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
