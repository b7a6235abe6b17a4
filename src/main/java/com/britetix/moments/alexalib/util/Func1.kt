/*
 * One-argument function object, contravariant in input and covariant in result.
 */
package com.britetix.moments.alexalib.util

internal interface Func1<out TResult, in T1> {
    @Suppress("FunctionNaming")
    operator fun invoke(v1: T1): TResult
}
