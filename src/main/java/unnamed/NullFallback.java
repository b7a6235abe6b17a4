/*
 * Singleton two-argument function that returns its first argument, or the second when the first is
 * null; for example, invoke(null, 5) gives 5.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

final class NullFallback extends ck6 implements Function2 {
    public static final NullFallback INSTANCE;

    NullFallback() {
        super(2);
    }

    public final Object invoke(Object value, Object argument) {
        return value != null ? value : argument;
    }

    static {
        NullFallback instance = new NullFallback();
        INSTANCE = instance;
    }
}
