/*
 * Helper whose fail method always throws IllegalStateException with the given message and never
 * returns normally.
 */
package unnamed;

public final class IllegalStates {
    public static void fail(String msg) {
        throw new IllegalStateException(msg);
    }
}
