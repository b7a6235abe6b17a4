/*
 * Zero-argument function object whose invoke operator allows calling it as f().
 */
package com.britetix.moments.alexalib.util

internal interface Func<out TResult> {
    @Suppress("FunctionNaming")
    operator fun invoke(): TResult
}
