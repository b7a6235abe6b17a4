package unnamed;

import com.google.android.gms.internal.measurement.zzmr;

/**
 * Throws a {@link zzmr} without the compiler requiring it to be declared.
 */
public final class SneakyThrow
{

    public static void throwSilently(String message)
    {
        SneakyThrow.<RuntimeException> rethrow(new zzmr(message));
    }

    /**
     * The cast to T is unchecked after erasure, so any Throwable escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
