/*
 * Supplies locations from Google Play services' fused provider to any number of listeners.
 * Subscribing stores the listener and error callback, then the base class checks permissions. On
 * grant a client is created, and once location settings pass, one shared callback is registered
 * that hands each result's last location to every listener. Unsubscribing the last listener, or
 * all of them at once, removes that callback from the client.
 */
package com.britetix.moments.data.sensor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.log
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList

class FusedLocationProvider(
    private val context: Context,
    private val locationRequirementChecker: LocationRequirementChecker,
    private val errorResolver: ErrorResolver?
) : BaseLocationProvider(locationRequirementChecker) {
    /**
     * Null until permission is first granted, so removals before then do nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Copy-on-write, so listeners can be added or removed while the callback iterates over them.
     */
    private var locationUpdateListeners = CopyOnWriteArrayList<(Location) -> Unit>()
    /**
     * Only the most recent subscriber's error callback is kept.
     */
    private var onErrorListener: (String) -> Unit = {}

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let {
                try {
                    // Only lastLocation of each batch is passed on; a result without one reaches
                    // no listener.
                    locationUpdateListeners.forEach { listener -> listener(it) }
                } catch (e: ConcurrentModificationException) {
                    log("FusedLocationProvider: locationCallback.locationCallback ConcurrentModificationException: $e")
                }
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            log("FusedLocationProvider: locationCallback.onLocationAvailability: $locationAvailability ")
        }
    }

    /**
     * High accuracy, an update about every 10 s and never faster than every 2 s (values in
     * milliseconds).
     */
    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_INTERVAL
            fastestInterval = FASTEST_INTERVAL
        }
    }

    /**
     * Failures of the settings check are dropped here; only onSuccess leads on to a request.
     */
    private fun checkLocationSettingsAvailability(onSuccess: () -> Unit) {
        locationRequirementChecker.checkLocationSettingsAvailability(onSuccess = onSuccess,
            onError = {},
            errorResolver = errorResolver)
    }

    private fun initFusedLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        with(buildLocationRequest()) {
            checkLocationSettingsAvailability {
                // Updates are delivered on the current thread's looper; if the thread has none, no
                // request is made.
                val looper = Looper.myLooper() ?: return@checkLocationSettingsAvailability
                fusedLocationClient?.requestLocationUpdates(this, locationCallback, looper)
            }
        }
    }

    override fun onSubscribe(locationUpdateListener: (Location) -> Unit, onError: (String) -> Unit) {
        locationUpdateListeners.add(locationUpdateListener)
        onErrorListener = onError
    }

    override fun onLocationGranted() {
        log("permissions granted: initializing fused location client")
        // Each grant replaces the client reference with a fresh one.
        initFusedLocationClient()
        requestLocationUpdates()
    }

    override fun onLocationDenied() {
        log("permissions NOT granted")
        // Sends the fixed reason "permissions" to the latest error callback.
        onErrorListener("permissions")
    }

    override fun unsubscribeFromLocationUpdates(locationUpdateListener: (Location) -> Unit) {
        locationUpdateListeners.remove(locationUpdateListener)

        // Updates keep running while any listener remains; with two subscribed, removing one
        // leaves the request active.
        if (locationUpdateListeners.isEmpty())
            fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * This empties the list and removes updates already requested from the client.
     */
    override fun unsubscribeFromLocationUpdates() {
        locationUpdateListeners.clear()
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    private companion object {
        const val FASTEST_INTERVAL = 2000.toLong()
        const val UPDATE_INTERVAL = 10000.toLong()
    }
}
