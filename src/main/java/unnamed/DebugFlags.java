package unnamed;

/**
 * Debug switches of the headset service. Off in this build, so the service logs only what it
 * logs unconditionally.
 */
public final class DebugFlags {
    public static final boolean enabled = false;
    public static final boolean debug = enabled;
    public static final boolean DEBUG = enabled;
    public static final boolean ENABLED = enabled;

    private DebugFlags() {
    }
}
