/*
 * Compares two lists element by element with ==, after a size check, stopping at the first
 * mismatch.
 */
package com.britetix.moments.ui.equalizer.view

internal infix fun <E> List<E>.contentEquals(other: List<E>): Boolean = this.size == other.size && this.withIndex().all { it.value == other[it.index] }
