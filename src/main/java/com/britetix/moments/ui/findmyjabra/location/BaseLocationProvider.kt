/*
 * Template for location providers: subscribing first hands the callbacks to the subclass through
 * onSubscribe, then asks the checker about location settings and permissions and routes its
 * boolean answer to onLocationGranted or onLocationDenied.
 */
package com.britetix.moments.ui.findmyjabra.location

import android.location.Location
import com.britetix.moments.ui.util.LocationRequirementChecker

abstract class BaseLocationProvider(private val locationRequirementHander: LocationRequirementChecker) :
    LocationProvider {
    abstract fun onSubscribe(
        locationUpdateListener: (location: Location) -> Unit,
        onError: (reason: String) -> Unit
    )

    abstract fun onLocationGranted()
    abstract fun onLocationDenied()

    override fun subscribeToLocationUpdates(
        locationUpdateListener: (location: Location) -> Unit,
        onError: (reason: String) -> Unit
    ) {
        // Runs before the check, so the subclass already has the callbacks when either hook runs.
        onSubscribe(locationUpdateListener, onError)
        locationRequirementHander.checkLocationSettingsAndPermissions {
            if (it) {
                onLocationGranted()
            } else {
                onLocationDenied()
            }
        }
    }
}
