/*
 * Stateless singleton jo8.b whose a() reports zero as a Long; equality is by type alone, with a
 * constant hash code and a fixed name.
 */
package unnamed;

public final class EmptyContent extends jo8.b {
    private static final long zeroValue;

    public static final EmptyContent INSTANCE = new EmptyContent();

    private EmptyContent() {
    }

    @Override
    public Long a() {
        return Long.valueOf(zeroValue);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EmptyContent;
    }

    public int hashCode() {
        return 1450860306;
    }

    public String toString() {
        return "EmptyContent";
    }

    static {
        zeroValue = 0L;
    }
}
