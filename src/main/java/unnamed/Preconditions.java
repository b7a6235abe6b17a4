/*
 * Throws IllegalStateException with the given message. The default-argument variant uses "should
 * not be called" when bit 0 of the mask is set.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Preconditions {
    private static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final Void fail(String str) {
        str.getClass();
        throw new IllegalStateException(str.toString());
    }

    public static Void fail$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "should not be called";
        }
        return fail(str);
    }
}
