/*
 * Items drain on the Handler's thread. drainTask takes one item, records the time, posts itself
 * again and then calls process, until a poll finds the queue empty. put starts that chain only
 * when the scheduled flag shows none is pending. Every access to pending happens under its own
 * lock, while process and evict run outside it.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands queued items to {@link #process} one at a time, at most once per interval.
 * Items beyond the capacity are dropped from the head and passed to {@link #evict}.
 */
public abstract class ThrottledQueue<T> {
    private final long intervalMillis;
    private final int capacity;
    private final Handler handler;
    private AtomicLong lastRunMillis = new AtomicLong(0);
    private final AtomicBoolean scheduled = new AtomicBoolean(false);
    private final Queue<T> pending = new ArrayDeque<>();
    private Runnable drainTask;

    public ThrottledQueue(int interval, TimeUnit unit, int capacity, Handler handler) {
        this.drainTask = () -> {
            T item;
            synchronized(this.pending) {
                item = this.pending.poll();
                // An empty poll ends the chain. scheduled is cleared inside the lock, so a put
                // arriving afterwards sees false and starts a new drain.
                if (item == null) {
                    this.scheduled.set(false);
                }
            }
            if (item != null) {
                // The next drain is posted before process runs, so its delay is measured from the
                // start of this item, not its end.
                this.lastRunMillis.set(System.nanoTime() / 1000000L);
                this.scheduleDrain();
                this.process(item);
            }
        };
        this.capacity = capacity;
        this.intervalMillis = unit.toMillis(interval);
        this.handler = handler;
    }

    private final void scheduleDrain() {
        long elapsed = System.nanoTime() / 1000000L - this.lastRunMillis.get();
        // Example: with an interval of 1000 ms and the last run 300 ms ago, the delay is 700 ms.
        // After 1000 ms or more it is 0.
        long delay = elapsed > this.intervalMillis ? 0L : this.intervalMillis - elapsed;
        this.handler.postDelayed(drainTask, delay);
    }

    protected abstract void process(T item);

    public void put(T item) {
        ArrayDeque<T> evicts = new ArrayDeque<>();
        synchronized(this.pending) {
            this.pending.add(item);
            // Overflow drops the oldest items. They are collected here and passed to evict only
            // after the lock is released.
            while (this.pending.size() > this.capacity) {
                evicts.add(this.pending.poll());
            }
            // getAndSet lets only one put start a drain while a chain is already pending.
            if (!this.scheduled.getAndSet(true)) {
                scheduleDrain();
            }
        }
        while (true) {
            T evicted = evicts.poll();
            if (evicted == null) {
                break;
            }
            evict(evicted);
        }
        evicts.clear();
    }

    public void reset() {
        synchronized(this.pending) {
            // Removing the posted drain and clearing scheduled together lets the next put start a
            // fresh chain. lastRunMillis is kept, so that chain still respects the interval.
            this.handler.removeCallbacks(drainTask);
            this.scheduled.set(false);
            this.pending.clear();
        }
    }

    public int size() {
        int count;
        synchronized(this.pending) {
            count = this.pending.size();
        }
        return count;
    }

    protected abstract void evict(T evicted);
}
