/*
 * Two-outcome callback contract: a provided value or an error message.
 */
package com.britetix.moments.jabralib.util.callbacks

interface Callback<in T> {
    fun onProvided(value: T)
    fun onError(error: String)
}
