/*
 * Keeps a separately timed cached value per id, fetching through refreshCache on a miss, on expiry
 * or on a forced refresh.
 */
package com.britetix.moments.jabralib.util

internal class CachedValues<ID, VALUE>(
    // one day
    private val cacheDuration: Long = 86400000L,
    private val refreshCache: suspend (deviceID: ID) -> VALUE
) {

    // value paired with the time it was fetched
    private var cachedValues: MutableMap<ID, Pair<VALUE, Long>> = mutableMapOf()

    /**
     * With the default duration, a value stamped at 5000 stays valid while the current time is
     * below 86405000.
     */
    private fun isValid(timestamp: Long): Boolean =
        timestamp + cacheDuration > System.currentTimeMillis()

    suspend fun get(id: ID, forceRefresh: Boolean = false): VALUE {
        val params = cachedValues[id]
        // A cached hit requires an entry, an unexpired timestamp and no forced refresh.
        return if (params != null && isValid(params.second) && !forceRefresh) {
            log("Returning cached value: ${params.first}")
            params.first
        } else {
            log(
                (if (params != null && !isValid(params.second)) {
                    "Cache outdated,"
                } else if (forceRefresh) {
                    "Forced refresh,"
                } else {
                    "First call,"
                }) + " fetching data"
            )
            val result = refreshCache(id)
            val timestamp = System.currentTimeMillis()
            // Null results are returned but not stored, so the next call for that id fetches
            // again.
            if (result != null) {
                cachedValues[id] = result to timestamp
            }
            log("Fetched data $result (at $timestamp)")
            result
        }
    }

    fun invalidate() {
        cachedValues.clear()
    }
}
