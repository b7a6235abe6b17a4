/*
 * Immutable two-value pair with null-safe field equality and a combined hash.
 */
package com.britetix.moments.alexalib.util

internal class ValuePair<out TFirst, TSecond>(private val first: TFirst, private val second: TSecond) {
    fun first(): TFirst = first
    fun second(): TSecond = second

    private fun fieldEquals(self: Any?, other: Any?): Boolean =
        if (self == null) other == null else self == other

    private fun fieldHash(value: Any?): Int =
        if (value != null) value.hashCode() else 0

    override fun toString(): String = "<$first, $second>"

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is ValuePair<*, *>) return false

        return fieldEquals(first, other.first) && fieldEquals(second, other.second)
    }

    /**
     * XOR makes the hash order-insensitive: <a, b> and <b, a> collide, and a pair of two equal
     * values hashes to 0.
     */
    override fun hashCode(): Int = fieldHash(first) xor fieldHash(second)
}
