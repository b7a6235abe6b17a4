package unnamed;

public final class ErrorThrower2 {
    /**
     * Always throws. The message is str followed by i, e.g. ("size ", 3) gives "size 3".
     */
    public static void fail(String str, int i) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }
}
