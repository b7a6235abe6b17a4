/*
 * Runnable base that resumes a coroutine continuation from a dispatcher. Subclasses supply the
 * delegate continuation and the state to resume with. run() installs the continuation's thread
 * context and takes the state. It then resumes with a cancellation failure, the state's exception
 * or the unwrapped value, and restores the context afterwards. Anything thrown on the way goes to
 * the context's exception handler: a DispatchException as its cause, anything else wrapped in a
 * FatalException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DispatchException;
import kotlin.Unit;

public abstract class DispatchedTask extends TaskBase {
    /**
     * run() passes this to DispatchMode.isCancellableMode to decide whether an inactive job can
     * turn the resume into a cancellation.
     */
    public int mode;

    public DispatchedTask(int i) {
        this.mode = i;
    }

    /**
     * Called with the taken state and the job's CancellationException just before the continuation
     * is resumed with that cancellation; the default does nothing.
     */
    public void onCancelled(Object obj, Throwable th) {
    }

    /**
     * Returns the cause held by an ExceptionalResult state, and null for any other state including
     * null; run() treats a non-null result as a failure.
     */
    public Throwable exceptionOf(Object obj) {
        if (!(obj instanceof ExceptionalResult)) {
            obj = null;
        }
        ExceptionalResult exceptional = (ExceptionalResult) obj;
        if (exceptional != null) {
            return exceptional.cause;
        }
        return null;
    }

    /**
     * Maps a state without an exception to the value handed to the continuation; the default
     * returns it unchanged.
     */
    public Object unwrapResult(Object obj) {
        return obj;
    }

    /**
     * run() casts the result to DispatchedContinuation, so subclasses must return one;
     * handleFatalException only uses its context.
     */
    public abstract CoroutineContinuation getDelegate();

    /**
     * Called once per run, after the thread context is installed, to get the state to resume with.
     */
    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            // lets the checked DispatchException be caught below
            if (false) {
                throw (DispatchException) null;
            }
            DispatchedContinuation dispatched = (DispatchedContinuation) getDelegate();
            CoroutineContinuation continuation = dispatched.continuation;
            Object obj = dispatched.value;
            Settings3 context = continuation.getContext();
            Object updateThreadContext = ThreadContext.updateThreadContext(context, obj);
            // A tracker is requested only when a real thread context was installed; a null tracker
            // always leads to restoration below.
            UndispatchedCtx undispatched = updateThreadContext != ThreadContext.UNDEFINED ? UndispatchedCoroutines.startUndispatched(continuation, context, updateThreadContext) : null;
            try {
                Settings3 context2 = continuation.getContext();
                Object takeState = takeState();
                Throwable a = exceptionOf(takeState);
                // The job is looked up only when the state carries no exception and the mode is
                // cancellable, so a state's exception is never replaced by a cancellation.
                ProcessingJob job = (a != null || !DispatchMode.isCancellableMode(this.mode)) ? null : (ProcessingJob) context2.get(ProcessingJob.KEY);
                // In a cancellable mode, an inactive job makes the continuation resume with the
                // job's CancellationException even when takeState holds a plain value.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    onCancelled(takeState, cancellation);
                    Result2.Companion companion = Result2.INSTANCE;
                    continuation.resumeWith(Result2.asResult(ResultHandler.createFailure(cancellation)));
                } else if (a != null) {
                    Result2.Companion companion2 = Result2.INSTANCE;
                    continuation.resumeWith(Result2.asResult(ResultHandler.createFailure(a)));
                } else {
                    Result2.Companion companion3 = Result2.INSTANCE;
                    continuation.resumeWith(Result2.asResult(unwrapResult(takeState)));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // Restores the thread context on the failure path as well, unless a tracker exists
                // and reports it is no longer undispatched, then rethrows to the outer handlers.
                if (undispatched == null || undispatched.isUndispatched()) {
                    ThreadContext.restoreThreadContext(context, updateThreadContext);
                }
                throw th;
            }
            // Same restoration rule as the failure path, applied after a normal resume.
            if (undispatched == null || undispatched.isUndispatched()) {
                ThreadContext.restoreThreadContext(context, updateThreadContext);
            }
        } catch (DispatchException e) {
            // Reports the DispatchException's cause, not the exception itself, to the handler of
            // the delegate's context.
            CoroutineExceptions.handleException(getDelegate().getContext(), e.getCause());
        } catch (Throwable th2) {
            // Any other throwable is reported instead of propagating out of run().
            handleFatalException(th2);
        }
    }

    public final void handleFatalException(Throwable th) {
        // The message includes this task's toString so the report identifies the failing task.
        FatalException c = new FatalException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        CoroutineExceptions.handleException(getDelegate().getContext(), c);
    }
}
