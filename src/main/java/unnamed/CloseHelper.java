/*
 * Closes a resource. With no earlier error, a failure while closing propagates. With an earlier
 * error, a close failure is recorded against that error instead of replacing it. A null resource
 * is ignored.
 */
package unnamed;

public abstract class CloseHelper {
    public static final void closeWithSuppressed(AutoCloseable closeable, Throwable main) {
        if (closeable != null) {
            if (main == null) {
                Closer.close(closeable);
            } else {
                try {
                    Closer.close(closeable);
                } catch (Throwable suppressed) {
                    BodyMonitorBase.record(main, suppressed);
                }

            }
        }
    }
}
