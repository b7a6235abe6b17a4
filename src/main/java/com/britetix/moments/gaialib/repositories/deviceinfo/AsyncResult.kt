/*
 * Receives a result of type T once it has been produced.
 */
package com.britetix.moments.gaialib.repositories.deviceinfo

internal interface AsyncResult<T> {
    fun onProvided(data: T)
}
