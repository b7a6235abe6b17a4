/*
 * Small helpers for converting results, clamping integers and merging or replacing list items by a
 * derived id.
 */
package com.britetix.moments.jabralib.util

import com.britetix.moments.jabralib.util.Result
import kotlin.math.max
import kotlin.math.min

/**
 * A failure becomes an Error carrying only its message, or "Unexpected error" when the message is
 * null.
 */
internal fun <T> kotlin.Result<T>.asBritetixResult(): Result<T> =
    exceptionOrNull()?.let {
        Result.Error(it.message ?: "Unexpected error")
    } ?: Result.Success(getOrThrow())

internal fun <T : Any> T?.asResult(): Result<T> =
    this?.let { Result.Success(it) } ?: Result.Error("Null value ($this)")

/**
 * For example, 15.clamp(0, 10) gives 10 and -3.clamp(0, 10) gives 0.
 */
internal fun Int.clamp(min: Int, max: Int): Int = max(min, min(this, max))

internal inline fun <T> Iterable<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    forEachIndexed { index, t -> if (predicate(t)) return index }
    return null
}

/**
 * Items in otherList replace entries with the same id, and new ids are appended. When either list
 * holds duplicate ids, the last one wins.
 */
internal fun <T, ID> List<T>?.merge(otherList: List<T>, identify: (T) -> ID): List<T> =
    (this?.associateBy { identify(it) }?.toMutableMap() ?: mutableMapOf<ID, T>()).apply {
        otherList.forEach {
            put(identify(it), it)
        }
    }.values.toList()

/**
 * Every element whose id matches the id of item is swapped for item.
 */
internal inline fun <T, ID> List<T>.replace(item: T, identify: (T) -> ID) =
    map { if (identify(it) == identify(item)) item else it }
