/*
 * Forwards events to an Executor for as long as a callback is registered. cancel clears the
 * callback under the shared lock, after which dispatch queues nothing new. getLock and getCallback
 * expose that lock and the current callback to other code in the package.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ExecutorDispatcher implements DispatchTarget {
    private final Object lock;
    private final Executor executor;
    private Callback2 callback;

    public ExecutorDispatcher(Executor executor, Callback2 callback2) {
        this.executor = executor;
        this.callback = callback2;
        this.lock = new Object();
    }

    final Object getLock() {
        return this.lock;
    }

    @Override // unnamed.DispatchTarget
    public final void cancel() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }

    @Override // unnamed.DispatchTarget
    public final void dispatch(Event event) {
        synchronized (this.lock) {
            if (this.callback == null) {
                return;
            }
        }
        Executor executor = this.executor;
        executor.execute(new DispatchTask(this, event));
    }

    final Callback2 getCallback() {
        return this.callback;
    }
}
