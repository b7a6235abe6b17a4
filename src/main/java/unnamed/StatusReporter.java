/*
 * Reports the READY status value to the given sink.
 */
package unnamed;

public abstract class StatusReporter {
    public static final void reportStatus(StatusSink sink) {
        sink.report(StatusSink.Status.READY.value);
    }
}
