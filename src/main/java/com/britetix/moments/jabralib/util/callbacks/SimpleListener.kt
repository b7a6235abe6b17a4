/*
 * Adapts the SDK Listener to a lambda for provided values, while errors are turned into their
 * string form, the Bundle ignored, and logged under a fixed tag.
 */
package com.britetix.moments.jabralib.util.callbacks

import android.os.Bundle
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener

class SimpleListener<T>(private val doOnProvided: (T) -> Unit = {}) : Listener<T> {
    private var doOnError: (String) -> Unit = { logError(it) }

    override fun onProvided(value: T) {
        doOnProvided(value)
    }

    override fun onError(error: BritetixError?, bundle: Bundle?) {
        // Kotlin's toString on a null error gives the text "null" rather than null.
        doOnError(error.toString())
    }
}

private fun logError(s: String?) {
    "SimpleListener".loge(s ?: "Unknown error")
}
