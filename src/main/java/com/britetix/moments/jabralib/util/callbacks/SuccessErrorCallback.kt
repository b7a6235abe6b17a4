/*
 * Callback contract reporting either success or failure, with the failure carrying an error
 * message string.
 */
package com.britetix.moments.jabralib.util.callbacks

interface SuccessErrorCallback {
    fun onSuccess()
    fun onError(error: String)
}
