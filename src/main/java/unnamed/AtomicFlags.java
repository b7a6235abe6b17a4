package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlags {
    // Sets the given bits unless any of them is already set; returns the new value, or 0 when nothing changed.
    public static final int setBitsIfUnset(AtomicInteger flags, int bits) {
        // Retries when another thread changes flags between get and compareAndSet.
        while (true) {
            int current = flags.get();
            if ((current & bits) != 0) {
                return 0;
            }
            // With bits of 0 this returns the current value unchanged, which may itself be 0.
            int updated = current | bits;
            if (flags.compareAndSet(current, updated)) {
                return updated;
            }
        }
    }
}
