/*
 * Takes a location error and a callback to run once it is resolved.
 */
package com.britetix.moments.data.sensor.location

interface ErrorResolver {
    fun resolve(exception: Exception, onResolved: () -> Unit)
}
