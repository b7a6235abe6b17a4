/*
 * Static helpers for long values: a hash code and the largest of one or more arguments.
 */
package unnamed;

public abstract class LongValues {

    public static int hashCode(long value) {
        return Long.hashCode(value);
    }

    public static long max(long... values) {
        // The check guards the empty case, because values[0] is read next.
        Checks.require(values.length > 0);
        long max = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

}
