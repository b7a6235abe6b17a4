/*
 * Gives location providers a shared subscribe sequence: the subclass receives the listener and
 * error callback first, then settings and permissions are checked and the result picks start or
 * denial.
 */
package com.britetix.moments.data.sensor.location

import android.location.Location
import com.britetix.moments.ui.util.LocationRequirementChecker

abstract class BaseLocationProvider(private val locationRequirementHander: LocationRequirementChecker) :
    LocationProvider {

    override fun subscribeToLocationUpdates(
        locationUpdateListener: (Location) -> Unit,
        onError: (String) -> Unit
    ) {
        // Runs before the check so the error callback is stored by the time onLocationDenied may
        // call it.
        onSubscribe(locationUpdateListener, onError)
        locationRequirementHander.checkLocationSettingsAndPermissions { granted: Boolean ->
            if (granted) onLocationGranted() else onLocationDenied()
        }
    }

    abstract fun onSubscribe(locationUpdateListener: (Location) -> Unit, onError: (String) -> Unit)

    abstract fun onLocationGranted()

    abstract fun onLocationDenied()
}
