/*
 * Supplies locations from Android's platform location service to a set of listeners. Subscribing
 * stores the listener and error callback and fetches the system service. After permission is
 * granted a provider is chosen, any last known fix is reported at once, and updates are requested.
 * Each reading is appended to a list and only the newest goes to every listener. When the GPS
 * provider is disabled, the error resolver is called.
 */
package com.britetix.moments.data.sensor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.telephony.TelephonyManager
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.LocationRequirementChecker
import java.util.concurrent.CopyOnWriteArraySet
import unnamed.SystemServices

class LocationManager(
    locationRequirementChecker: LocationRequirementChecker,
    errorResolver: ErrorResolver
) : BaseLocationProvider(locationRequirementChecker) {
    /**
     * Set on every subscribe; while it is null, the later calls on it do nothing.
     */
    private var locationManager: android.location.LocationManager? = null

    /**
     * Updates come at most once per second, and only after moving at least half a metre.
     */
    private val minimumTimeBetweenUpdates = 1000.toLong()
    private val minimumDistanceForUpdate = 0.5.toFloat()

    /**
     * As a set, a listener subscribed twice is called once per reading; copy-on-write lets it
     * change during delivery.
     */
    private var locationUpdatesListener = CopyOnWriteArraySet<(Location) -> Unit>()
    private var onErrorListener: (String) -> Unit = {}

    /**
     * Every reading is appended; only the last entry is ever read.
     */
    private val locations: MutableList<Location> = mutableListOf()

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            updateLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
            if (provider == android.location.LocationManager.GPS_PROVIDER)
                // Only the GPS provider triggers the resolver, and its completion callback does
                // nothing.
                errorResolver.resolve(GpsDisabledException()) { }
        }

        override fun onProviderEnabled(provider: String) = Unit
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
    }

    private fun reportToListeners() {
        if (locations.isNotEmpty()) {
            // To guarantee the most recent reading is reported
            val location = locations.last()
            locationUpdatesListener.forEach {
                it(location)
            }
        }
    }

    private fun updateLocation(location: Location) {
        locations.add(location)
        reportToListeners()
    }

    override fun onSubscribe(
        locationUpdateListener: (Location) -> Unit,
        onError: (String) -> Unit
    ) {
        locationUpdatesListener.add(locationUpdateListener)
        onErrorListener = onError

        locationManager =
            MomentsApp.context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    }

    override fun onLocationDenied() {
        onErrorListener("permissions")
    }

    @SuppressLint("MissingPermission")
    override fun onLocationGranted() {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isCostAllowed = false
        }

        val telephonyManager = SystemServices.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without a ready SIM no best provider is looked up, so the network provider is used; with
        // one, the best enabled fine-accuracy, no-cost provider is picked.
        val bestProvider = if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY)
            locationManager?.getBestProvider(criteria, true)
        else null

        val provider = bestProvider ?: android.location.LocationManager.NETWORK_PROVIDER

        // If the chosen provider is disabled, nothing is reported and no error callback runs.
        if (locationManager?.isProviderEnabled(
                provider
            ) == true
        ) {
            // A cached fix reaches listeners before the first live update.
            val location = locationManager?.getLastKnownLocation(provider)

            location?.let {
                locations.add(it)
                reportToListeners()
            }

            locationManager?.requestLocationUpdates(
                provider,
                minimumTimeBetweenUpdates,
                minimumDistanceForUpdate,
                locationListener
            )
        }
    }

    override fun unsubscribeFromLocationUpdates(locationUpdateListener: (Location) -> Unit) {
        // Updates requested from the system stop once no listener is left.
        locationUpdatesListener.remove(locationUpdateListener)
        if (locationUpdatesListener.isEmpty()) locationManager?.removeUpdates(locationListener)
    }

    override fun unsubscribeFromLocationUpdates() {
        locationUpdatesListener.clear()
        locationManager?.removeUpdates(locationListener)
    }
}
