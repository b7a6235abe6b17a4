/*
 * Optional wrapper around a possibly null value; a null value counts as empty, and value() throws
 * IllegalStateException when empty.
 */
package com.britetix.moments.alexalib.util

internal class Maybe<T>(private val value: T? = null) {

    fun value(): T = value ?: error("Maybe did not hold any value!")
    fun valueOr(fallback: T): T = value ?: fallback
    fun valueOr(fallbackProvider: Func<T>): T = value ?: fallbackProvider()

    fun hasValue(): Boolean = value != null

    /**
     * Two empty Maybes are equal; an empty and a full one never are.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Maybe<*> -> false
        hasValue() && other.hasValue() -> value() == other.value()
        else -> hasValue() == other.hasValue()
    }

    override fun hashCode(): Int = if (hasValue()) value().hashCode() else 0
}
