/*
 * Routes Callback results to lambdas: values go to the provided handler, which does nothing by
 * default, and errors are logged unless an error handler is given.
 */
package com.britetix.moments.jabralib.util.callbacks

import com.britetix.moments.jabralib.util.loge

/**
 * Simple implementation of Callback
 * onError will log using loge()
 */
class SimpleCallback<T>(
    private val doOnProvided: (T) -> Unit = { /* doNothing by default */ },
) : Callback<T> {
    private var doOnError: (String) -> Unit = { logError(this, it) }

    // Runs the primary constructor first, then replaces the default logging error handler with the
    // given one.
    constructor(doOnProvided: (T) -> Unit, doOnError: (String) -> Unit) : this(doOnProvided) {
        this.doOnError = doOnError
    }

    override fun onProvided(value: T) {
        doOnProvided(value)
    }

    override fun onError(error: String) {
        doOnError(error)
    }
}

private fun logError(callback: SimpleCallback<*>, s: String?) {
    callback.loge(s ?: "Unknown error")
}
