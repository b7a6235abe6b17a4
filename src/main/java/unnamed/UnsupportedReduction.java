/*
 * Throws UnsupportedOperationException whose message names the target and the value it cannot
 * reduce.
 */
package unnamed;

public final class UnsupportedReduction {
    public static void throwUnsupportedReduction(Object target, Object value) {
        String message = target + " does not support reduction of : " + value;
        throw new UnsupportedOperationException(message);
    }
}
