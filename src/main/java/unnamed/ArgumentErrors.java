/*
 * Throws IllegalArgumentException carrying both arguments' concatenated string forms, with null
 * appearing as "null".
 */
package unnamed;

public final class ArgumentErrors {
    public static void throwIllegalArgument(Object first, Object second) {
        String message = "" + first + second;
        throw new IllegalArgumentException(message);
    }
}
