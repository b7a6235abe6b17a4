/*
 * Holds an int clamped at zero from below, so -5 is stored as 0.
 */
package unnamed;

public class ClampedInt {
    private final int value;

    public ClampedInt(int value) {
        this.value = Math.max(value, 0);
    }
}
