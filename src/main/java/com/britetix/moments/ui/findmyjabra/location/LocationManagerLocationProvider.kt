/*
 * Feeds positions from the platform LocationManager, using both the GPS and network providers, to
 * one listener. onSubscribe stores the listeners and fetches the system service. It must run
 * before onLocationGranted, whose null-safe calls would otherwise register nothing. Each fix from
 * either provider is appended to locations, and the newest one is reported. Turning GPS off hands
 * a GpsDisabledException to the settings error resolver, and denied permission reports
 * "permissions".
 */
package com.britetix.moments.ui.findmyjabra.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.LocationRequirementChecker

class LocationManagerLocationProvider(
    locationRequirementChecker: LocationRequirementChecker,
    locationSettingsErrorResolver: LocationSettingsErrorResolver
) : BaseLocationProvider(locationRequirementChecker) {

    /**
     * Updates come at most once per second, and only after a move of at least half a metre.
     */
    private val minimumTimeBetweenUpdates = 1000L
    private val minimumDistanceForUpdate = 0.5f
    private var locationManager: LocationManager? = null
    private var locationUpdatesListener: (Location) -> Unit = { }
    private var onErrorListener: (String) -> Unit = {}
    private val locations = mutableListOf<Location>()
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            location?.let {
                updateLocation(location)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        // Only disabling the GPS provider is acted on, and the resolver gets an empty completion
        // callback.
        override fun onProviderDisabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) {
                val error = GpsDisabledException()
                locationSettingsErrorResolver.resolve(error, {})
            }
        }
    }

    override fun onSubscribe(locationUpdateListener: (Location) -> Unit, onError: (String) -> Unit) {
        this.locationUpdatesListener = locationUpdateListener
        this.onErrorListener = onError
        locationManager = MomentsApp.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @SuppressLint("MissingPermission")
    override fun onLocationGranted() {
        locationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            minimumTimeBetweenUpdates,
            minimumDistanceForUpdate,
            locationListener
        )

        // The same listener is registered for the network provider, so fixes from both sources
        // interleave and the latest from either wins.
        locationManager?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            minimumTimeBetweenUpdates,
            minimumDistanceForUpdate,
            locationListener
        )
    }

    override fun onLocationDenied() {
        onErrorListener("permissions")
    }

    private fun updateLocation(location: Location) {
        locations.add(location)
        reportToListeners()
    }

    override fun unsubscribeFromLocationUpdates() {
        // The listener is reset before removal so that late fixes are not reported.
        locationUpdatesListener = { }
        locationManager?.removeUpdates(locationListener)
    }

    private fun reportToListeners() {
        if (locations.isNotEmpty()) {
            val lastKnownLocation = locations.last()
            this.locationUpdatesListener(lastKnownLocation)
        }
    }
}
