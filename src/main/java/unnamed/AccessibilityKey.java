/*
 * Pairs a string key with an enabled flag, an optional description and a two-argument function
 * that invoke delegates to. The mask constructors pick defaults from bits: bit 2 replaces the
 * given transform with NullFallback.INSTANCE, and bit 8 drops the description to null.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    private final String key;
    private boolean enabled;
    private String description;
    private final Function2 transform;

    /**
     * Only bit 2 of mask is tested here; any other bits leave the given transform in place.
     */
    public AccessibilityKey(String key, Function2 transform, int mask, ak2 marker) {
        this(key, (mask & 2) != 0 ? NullFallback.INSTANCE : transform);
    }

    public AccessibilityKey(String key, Function2 transform) {
        this.key = key;
        this.transform = transform;
    }

    public AccessibilityKey(String key, boolean enabled, Function2 transform, String description, int mask, ak2 marker) {
        this(key, enabled, transform, (mask & 8) != 0 ? null : description);
    }

    /**
     * Mask 2 makes the transform NullFallback.INSTANCE, so invoke returns event unless it is null,
     * and action otherwise; description stays null.
     */
    public AccessibilityKey(String key, boolean enabled) {
        this(key, (Function2) null, 2, (ak2) null);
        this.enabled = enabled;
    }

    public AccessibilityKey(String key, boolean enabled, Function2 transform, String description) {
        this(key, transform);
        this.enabled = enabled;
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Object invoke(Object event, Object action) {
        return this.transform.invoke(event, action);
    }

    public void dispatch(boa handler, xf6 key, Object event) {
        handler.c(this, event);
    }

    public String toString() {
        return "AccessibilityKey: " + this.key;
    }
}
