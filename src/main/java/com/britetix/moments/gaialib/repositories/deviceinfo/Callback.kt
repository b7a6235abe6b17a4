/*
 * Adds an error path to AsyncResult, reporting failure as a message string.
 */
package com.britetix.moments.gaialib.repositories.deviceinfo

internal interface Callback<T> : AsyncResult<T> {
    fun onError(error: String)
}
