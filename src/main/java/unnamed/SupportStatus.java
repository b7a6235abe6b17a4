/*
 * Maps an integer code to a supported or not-supported status.
 */
package unnamed;

public enum SupportStatus {
    NOT_SUPPORTED(0),
    SUPPORTED(1);

    private final int code;
    /**
     * Cached once, because values() allocates a new array on each call.
     */
    private static final SupportStatus[] VALUES = values();

    SupportStatus(int code) {
        this.code = code;
    }

    /**
     * Linear scan over the two constants; a code with no match, such as 2, returns null.
     */
    public static SupportStatus fromCode(int code) {
        for (SupportStatus value : VALUES) {
            if (value.code == code) {
                return value;
            }
        }

        return null;
    }
}
