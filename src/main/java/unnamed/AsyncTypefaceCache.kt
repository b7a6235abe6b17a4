/*
 * Caches the outcome of font loads, keyed by the font together with the request's cache key. Two
 * stores share one lock: resultCache takes ordinary successes, while deferredCache takes failures
 * and results stored with cache set. lookupCached only reads, storeResult only writes, and
 * loadTypeface reads, runs the supplied loader on a miss, then writes. Reads check resultCache
 * before deferredCache, so a key held in both returns the resultCache entry.
 */
package unnamed

class AsyncTypefaceCache {
    // Failed loads are stored as a result wrapping null, so that a cached failure
    // can be told apart from a missing entry.
    private val nullResult: Any? = AsyncTypefaceResult.unwrap(null)

    /**
     * Results that are not kept permanently.
     */
    private val resultCache = ResultMap(16)

    /**
     * Results that are kept permanently: failed loads and results stored with `cache` set.
     */
    private val deferredCache: IdentityCache = identityCacheOf()

    private val lock = LockObject()

    /**
     * Returns null only when neither store has the key; a cached failure comes back as a non-null
     * wrapper whose result is null.
     */
    fun lookupCached(font: Font, loaderKey: FontRequest): AsyncTypefaceResult? {
        val key = FontCacheKey(font, loaderKey.cacheKey)
        return synchronized(lock) { (resultCache.get(key) ?: deferredCache.get(key)) as AsyncTypefaceResult? }
    }

    fun storeResult(font: Font, loaderKey: FontRequest, result: Any?, cache: Boolean = false) {
        val key = FontCacheKey(font, loaderKey.cacheKey)
        synchronized(lock) {
            // A null result goes to deferredCache whatever the cache flag says, so failures are
            // kept like results stored with cache set.
            if (result == null) {
                deferredCache.set(key, AsyncTypefaceResult.of(nullResult))
            } else if (cache) {
                deferredCache.set(
                    key,
                    AsyncTypefaceResult.of(
                        AsyncTypefaceResult.unwrap(result)
                    )
                )
            } else {
                resultCache.put(key, AsyncTypefaceResult.of(AsyncTypefaceResult.unwrap(result)))
            }
        }
    }

    suspend fun loadTypeface(
        font: Font,
        loaderKey: FontRequest,
        cache: Boolean,
        asyncLoader: suspend () -> Any?,
    ): Any? {
        val key = FontCacheKey(font, loaderKey.cacheKey)
        // synchronized is inline, so the return below leaves loadTypeface directly; a cached
        // failure returns null here without running the loader.
        synchronized(lock) {
            val cacheResult = (resultCache.get(key) ?: deferredCache.get(key)) as AsyncTypefaceResult?
            if (cacheResult != null) {
                return cacheResult.result
            }
        }

        // We got here because it wasn't cached, so load it.
        val result = asyncLoader()

        // Store the answer in the cache so it is returned immediately next time.
        synchronized(lock) {
            // The loader ran with the lock released, since a suspending call cannot sit inside
            // synchronized; the branches here store the result exactly as storeResult does.
            if (result == null) {
                deferredCache.set(key, AsyncTypefaceResult.of(nullResult))
            } else if (cache) {
                deferredCache.set(
                    key,
                    AsyncTypefaceResult.of(
                        AsyncTypefaceResult.unwrap(result)
                    )
                )
            } else {
                resultCache.put(key, AsyncTypefaceResult.of(AsyncTypefaceResult.unwrap(result)))
            }
        }
        return result
    }

    /**
     * Two keys are equal when font and loaderKey are equal; hashCode is 31 * hash(font) +
     * hash(loaderKey), with 0 for a null loaderKey, so it agrees with equals.
     */
    class FontCacheKey(
        val font: Font,
        val loaderKey: Any?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FontCacheKey) return false

            if (font != other.font) return false
            if (loaderKey != other.loaderKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = font.hashCode()
            result = 31 * result + (loaderKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Key(font=$font, loaderKey=$loaderKey)"
        }
    }

    /**
     * Built only through of; equality and hashing use the wrapped result alone, so two wrappers of
     * null compare equal and both hash to 0.
     */
    class AsyncTypefaceResult private constructor(
        val result: Any?,
    ) {

        override fun equals(other: Any?): Boolean {
            return resultEquals(result, other)
        }

        override fun hashCode(): Int {
            return resultHashCode(result)
        }

        override fun toString(): String {
            return resultToString(result)
        }

        companion object {
            fun of(result: Any?): AsyncTypefaceResult {
                return AsyncTypefaceResult(unwrap(result))
            }

            /**
             * Returns its argument unchanged.
             */
            fun unwrap(result: Any?): Any? = result

            fun resultEquals(result: Any?, other: Any?): Boolean {
                if (other !is AsyncTypefaceResult) return false

                if (result != other.result) return false

                return true
            }

            fun resultHashCode(result: Any?): Int {
                return result?.hashCode() ?: 0
            }

            fun resultToString(result: Any?): String {
                return "AsyncTypefaceResult(result=$result)"
            }

            fun isNullResult(result: Any?): Boolean = result == null
        }
    }
}
