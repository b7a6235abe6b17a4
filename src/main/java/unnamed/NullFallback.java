package unnamed;

final class NullFallback extends ck6 implements te4 {
    public static final NullFallback INSTANCE;

    NullFallback() {
        super(2);
    }

    /**
     * Returns value unless it is null, otherwise argument; both null gives null.
     */
    public final Object invoke(Object value, Object argument) {
        return value != null ? value : argument;
    }

    static {
        NullFallback instance = new NullFallback();
        INSTANCE = instance;
    }
}
