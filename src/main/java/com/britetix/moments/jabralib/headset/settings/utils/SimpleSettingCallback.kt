/*
 * Adapts lambdas to SettingCallback. Both handlers default to doing nothing, so the one-argument
 * form silently ignores errors.
 */
package com.britetix.moments.jabralib.headset.settings.utils

class SimpleSettingCallback<T>(
    private val doOnProvided: (T) -> Unit = { },
) : SettingCallback<T> {
    private var doOnError: (SettingError) -> Unit = { }

    // Runs the primary constructor first, then replaces the no-op error handler with the one
    // given.
    constructor(doOnProvided: (T) -> Unit, doOnError: (SettingError) -> Unit) : this(doOnProvided) {
        this.doOnError = doOnError
    }

    override fun onError(error: SettingError) {
        doOnError(error)
    }

    override fun onProvided(value: T) {
        doOnProvided(value)
    }
}
