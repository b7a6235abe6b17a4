/*
 * Single-method test on a value, contravariant in its input type.
 */
package com.britetix.moments.alexalib.util

internal interface Predicate<in T> {
    fun check(value: T): Boolean
}
