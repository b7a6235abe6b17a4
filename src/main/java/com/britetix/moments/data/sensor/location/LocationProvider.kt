/*
 * Contract for location sources: subscribe with a listener and an error callback, then remove one
 * listener or all of them.
 */
package com.britetix.moments.data.sensor.location

import android.location.Location

interface LocationProvider {
    fun subscribeToLocationUpdates(
        locationUpdateListener: (Location) -> Unit,
        onError: (String) -> Unit
    )

    fun unsubscribeFromLocationUpdates(locationUpdateListener: (Location) -> Unit)

    fun unsubscribeFromLocationUpdates()
}
