package unnamed;

public final class ErrorThrower {
    /**
     * Never returns normally, so callers can treat the call as the end of their path.
     */
    public static void throwError(String error) {
        throw new ArgumentException(error);
    }
}
