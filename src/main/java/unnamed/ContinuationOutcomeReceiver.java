/*
 * Bridges an Android OutcomeReceiver to a d22 continuation. Whichever of onResult or onError
 * arrives first resumes it. The compareAndSet on the inherited flag turns every later callback
 * into a no-op.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

final class ContinuationOutcomeReceiver extends AtomicBoolean
        implements OutcomeReceiver {
    private final d22 continuation;

    public ContinuationOutcomeReceiver(d22 continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError(Throwable t) {
        if (compareAndSet(false, true)) {
            d22 continuation = this.continuation;
            e2a.a companion = e2a.w;
            // Unlike onResult, the throwable passes through g2a.a before e2a.b, so the resume
            // value differs from a plain result.
            continuation.resumeWith(e2a.b(g2a.a(t)));
        }
    }

    public void onResult(Object value) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(e2a.b(value));
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
