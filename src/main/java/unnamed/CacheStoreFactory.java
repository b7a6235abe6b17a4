/*
 * Creates a new CacheStore on each call; MemoizingInvoker uses it to fill empty cache entries.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class CacheStoreFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new CacheStore();
    }
}
