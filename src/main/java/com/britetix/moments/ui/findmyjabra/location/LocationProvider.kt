/*
 * Contract for a source that pushes locations and error strings to callbacks until it is
 * unsubscribed.
 */
package com.britetix.moments.ui.findmyjabra.location

import android.location.Location

interface LocationProvider {
    fun subscribeToLocationUpdates(
        locationUpdateListener: (Location) -> Unit,
        onError: (String) -> Unit
    )
    fun unsubscribeFromLocationUpdates()
}
