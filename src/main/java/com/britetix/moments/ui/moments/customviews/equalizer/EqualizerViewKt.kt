/*
 * Compares two lists element by element with ==, and lists of different sizes are never equal.
 */
@file:JvmName("EqualizerViewKt")

package com.britetix.moments.ui.moments.customviews.equalizer

internal fun <E> List<E>.contentEquals(other: List<E>) =
    size == other.size && mapIndexed { index, element ->
        element == other.getOrNull(
            index
        )
    }.all { it }
