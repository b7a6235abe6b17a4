/*
 * Runs a block only when every nullable argument, two or three of them, is non-null; otherwise
 * returns null without calling it.
 */
@file:JvmName("ExtensionsKt")

package com.britetix.moments.alexalib.util

internal fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R
): R? = when {
    p1 != null && p2 != null && p3 != null -> block(p1, p2, p3)
    else -> null
}

internal fun <T1 : Any, T2 : Any, R> safeLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? = when {
    p1 != null && p2 != null -> block(p1, p2)
    else -> null
}
