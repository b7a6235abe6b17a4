/*
 * Declares one intercept method taking an o6a and a t1a and returning an az9, plus two shared
 * instances: DEFAULT, built from a86, and NO_OP, whose intercept returns null on every call.
 */
package unnamed;

public interface Interceptor2 {

    public static final Companion COMPANION = Companion.INSTANCE;
    public static final Interceptor2 DEFAULT = new a86(null, 1, null);
    public static final Interceptor2 NO_OP = new Companion.NoOpInterceptor();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private static final class NoOpInterceptor implements Interceptor2 {
            public NoOpInterceptor() {
            }

            @Override // unnamed.Interceptor2
            public az9 intercept(o6a chain, t1a response) {
                return null;
            }
        }

        private Companion() {
        }
    }

    az9 intercept(o6a chain, t1a response);
}
