/*
 * Holds a weak link to an Owner together with enabled, visible and dismissed flags and a timeout
 * in milliseconds. Everything is plain get/set state with defaults of enabled, visible, not
 * dismissed and 10000 ms.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class OwnerBinding {
    private long timeoutMs = 10000; // Default to 10 seconds
    /**
     * Being weak, the reference lets the Owner be garbage-collected, and getOwner() then returns
     * null.
     */
    private WeakReference<Owner> owner;
    private boolean enabled;
    private boolean visible;
    private boolean dismissed;

    public OwnerBinding() {
        this.dismissed = false;
        this.enabled = true; // Default to enabled
        this.visible = true; // Default to visible
        // Starting with an empty reference makes getOwner() return null until setOwner() is
        // called.
        this.owner = new WeakReference<>(null);
    }

    public Owner getOwner() {
        return owner.get();
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOwner(Owner owner) {
        // Each call replaces the whole reference; passing null clears the owner.
        this.owner = new WeakReference<>(owner);
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
