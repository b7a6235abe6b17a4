/*
 * Install stages keyed by a one-byte code. fromCode scans the cached values linearly and falls
 * back to START for an unknown code, so 9 yields START.
 */
package unnamed;

public enum InstallStage {
    START((byte) 0),
    PRE_VALIDATE((byte) 1),
    PRE_REBOOT((byte) 2),
    POST_REBOOT((byte) 3),
    COMMIT((byte) 4),
    POST_COMMIT((byte) 5);

    private final byte code;
    private static final InstallStage[] VALUES = values();

    InstallStage(byte code) {
        this.code = code;
    }

    public static InstallStage fromCode(byte code) {
        for (InstallStage stage : VALUES) {
            if (stage.code == code) {
                return stage;
            }
        }
        return START;
    }
}
