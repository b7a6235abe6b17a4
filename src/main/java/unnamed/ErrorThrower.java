package unnamed;

public final class ErrorThrower {
    /**
     * Never returns normally, so callers can treat the call as the end of their path.
     */
    public static void throwError(String error) {
        throw new IllegalArgumentException(error);
    }

    /**
     * Called on a when/switch branch that no value should reach.
     */
    public static void raise() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void errorCantHappen() {
        raise();
    }

    /**
     * Always throws. The message is str followed by i, e.g. ("size ", 3) gives "size 3".
     */
    public static void fail(String str, int i) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }
}
