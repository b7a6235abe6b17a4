/*
 * Static holder of trace settings and per-thread x57 state. beginSection does nothing and
 * measureSection returns 0 until initialized is true. After that, both use the calling thread's
 * x57, which is created on first use.
 */
package unnamed;

public abstract class TraceLogger {

    private static tx mode = tx.AUTOMATIC;
    private static boolean debugEnabled;
    private static rt9 backend = new k4c();
    public static boolean enabled;
    private static boolean initialized;
    private static ThreadLocal threadState;

    public static void beginSection(String section) {
        if (!TraceLogger.initialized) return;

        x57 trace = TraceLogger.getThreadState();
        trace.a(section);
    }

    public static float measureSection(String section) {
        if (!TraceLogger.initialized) return 0.0F;

        x57 ts = TraceLogger.getThreadState();
        return ts.b(section);
    }

    public static tx getMode() {
        return TraceLogger.mode;
    }

    public static boolean isDebugEnabled() {
        return TraceLogger.debugEnabled;
    }

    public static rt9 getBackend() {
        return TraceLogger.backend;
    }

    private static x57 getThreadState() {
        x57 ts = (x57) TraceLogger.threadState.get();
        // Each thread gets its own x57 on first access, and it is kept in the ThreadLocal for
        // later calls on that thread.
        if (ts == null) {
            ts = new x57();
            TraceLogger.threadState.set(ts);
        }
        return ts;
    }

    public static boolean isInitialized() {
        return TraceLogger.initialized;
    }
}
