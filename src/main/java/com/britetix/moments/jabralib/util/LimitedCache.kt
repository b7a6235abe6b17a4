package com.britetix.moments.jabralib.util

import java.util.TreeMap

/**
 * A Map of limited size, dropping the lowest key when full
 */
class LimitedCache<K, V>(private val max: Int) {

    /**
     * TreeMap orders keys, so "lowest" means by natural ordering. Non-comparable keys fail on
     * insert.
     */
    private val map = TreeMap<K, V>()

    fun get(key: K) = map[key]

    fun put(key: K, value: V) =
        synchronized(this) {
            // Overwriting an existing key never evicts, so the size stays at most max.
            if (map.size >= max && !map.containsKey(key)) {
                map.pollFirstEntry()
            }
            map[key] = value
        }
}
