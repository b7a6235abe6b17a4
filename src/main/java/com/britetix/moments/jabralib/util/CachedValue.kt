/*
 * Caches one value from a suspending loader for cacheDuration milliseconds, serialising get calls
 * with a mutex so that only one refresh runs at a time.
 */
package com.britetix.moments.jabralib.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CachedValue<T>(
    // one day
    private val cacheDuration: Long = 86400000L,
    private val refreshCache: suspend () -> T
) {
    private var lastValue: T? = null

    /**
     * Starting at 0 makes the cache count as outdated until the first refresh.
     */
    private var lastRefreshedCache: Long = 0

    private val mutex = Mutex()

    private fun isCacheValid(): Boolean =
        lastRefreshedCache + cacheDuration > System.currentTimeMillis()

    suspend fun get(forceRefresh: Boolean = false): T {
        return mutex.withLock {
            val cachedValue = lastValue
            // With the default duration, a value fetched at time 1000 is served until the clock
            // reaches 86401000.
            if (cachedValue != null && isCacheValid() && !forceRefresh) {
                log("Returning cached value: $lastValue")
                cachedValue
            } else {
                log(
                    (if (!isCacheValid()) {
                        "Cache outdated,"
                    } else if (forceRefresh) {
                        "Forced refresh,"
                    } else {
                        "First call,"
                    }) + " fetching data"
                )
                val result = refreshCache()
                lastValue = result
                lastRefreshedCache = System.currentTimeMillis()
                log("Fetched data: $lastValue (at $lastRefreshedCache)")
                result
            }
        }
    }

    /**
     * Only the value is cleared, so the next get refetches, because lastValue is null.
     */
    fun invalidate() {
        lastValue = null
    }
}
