/*
 * Caches the results of a two-argument delegate per target class and argument list. invokeCached
 * finds the cache entry for the target's class key and creates that entry's store lazily. It then
 * builds a key by wrapping each argument in an ArgumentKey. On a miss it runs the delegate and
 * captures any throwable as a failed Result, so failures are cached as well.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;

final class MemoizingInvoker implements Invoker {
    private final Function2 delegate;
    private final CacheMap cache = new CacheMap();

    public MemoizingInvoker(Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invokeCached(ClassRef target, List args) {
        Object entryObject = this.cache.get(ClassKeys.keyOf(target));
        CacheEntry entry = (CacheEntry) entryObject;
        Object stored = entry.store.get();
        CacheStore store = (CacheStore) (stored == null ? entry.getOrCreate(new CacheStoreFactory()) : stored);

        Collection key = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(args, 10));
        for (Argument argument : (List<Argument>) args) {
            key.add(new ArgumentKey(argument));
        }

        ConcurrentHashMap map = CacheStore.mapOf(store);
        Object cached = map.get(key);
        if (cached == null) {
            Object outcome;
            try {
                Result.Companion companion = Result.Companion;
                outcome = Result.b((Outcome) this.delegate.invoke(target, args));
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                outcome = Result.b(ResultKt.createFailure(e));
            }
            Result result = Result.a(outcome);
            // If another thread stored a result for this key first, that stored result wins and
            // the one computed here is discarded.
            cached = map.putIfAbsent(key, result);
            if (cached == null) {
                cached = result;
            }
        }
        // Unwraps the cached Result for the caller.
        return ((Result) cached).j();
    }
}
