/*
 * Static helpers that treat a raw long as a pointer id, giving it identity, equality, hash and
 * string behavior.
 */
package unnamed;

public abstract class PointerIdKt {
    public static final long pointerIdOf(long v) {
        // No conversion is done; the id is the long itself.
        return v;
    }

    public static final boolean pointerIdEquals(long p1, long p2) {
        return p1 == p2;
    }

    public static int pointerIdHashCode(long $this) {
        return Long.hashCode($this);
    }

    public static String pointerIdToString(long $this) {
        // For example, 7 gives "PointerId(value=7)".
        return "PointerId(value=" + $this + ')';
    }
}
