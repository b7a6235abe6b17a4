/*
 * Callback that passes values to an optional lambda and only logs errors, under the fixed tag
 * "SuccessCallback".
 */
package com.britetix.moments.jabralib.util.callbacks

import com.britetix.moments.jabralib.util.loge

class SuccessCallback<T>(
    private val doOnSuccess: (T) -> Unit = { /* doNothing by default */ },
) : Callback<T> {

    override fun onProvided(value: T) {
        doOnSuccess(value)
    }

    override fun onError(error: String) {
        "SuccessCallback".loge(error)
    }
}
