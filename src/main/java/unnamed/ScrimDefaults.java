/*
 * Singleton that exposes one fixed scrim style, the s61.Scrim constant, to its callers.
 */
package unnamed;

public final class ScrimDefaults {

    public static final ScrimDefaults INSTANCE = new ScrimDefaults();
    private static final s61 scrimStyle = s61.Scrim;

    private ScrimDefaults() {
    }

    public final s61 getScrimStyle() {
        return scrimStyle;
    }
}
