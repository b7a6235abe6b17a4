/*
 * Treats exactly -2.0 and -3.0 as sentinel doubles; any other value, NaN included, is not one.
 */
package unnamed;

public abstract class SentinelValues {
    public static final boolean isSentinel(double d) {
        return isSentinelValue(d);
    }

    private static final boolean isSentinelValue(double d) {
        return d == -2.0d || d == -3.0d;
    }
}
