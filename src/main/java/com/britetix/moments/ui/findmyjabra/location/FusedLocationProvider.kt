/*
 * Delivers device positions from Google Play services' fused location client to one listener. The
 * caller first registers a location listener and an error listener through onSubscribe. When
 * permission is granted, onLocationGranted creates the client and runs a location-settings check.
 * Only if that check passes does it start high-accuracy updates, which locationCallback forwards
 * to the listener. Denied permission reports "permissions" to the error listener, and
 * unsubscribeFromLocationUpdates silences the listener and stops updates.
 */
package com.britetix.moments.ui.findmyjabra.location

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
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.LocationRequirementChecker

class FusedLocationProvider(
    private val context: Context,
    private val locationRequirementChecker: LocationRequirementChecker,
    private val locationSettingsErrorResolver: LocationSettingsErrorResolver?
) : BaseLocationProvider(locationRequirementChecker) {

    /**
     * Preferred update period in milliseconds, which is 10 s; FASTEST_INTERVAL sets the quickest
     * rate this code accepts updates, at 2 s.
     */
    private val UPDATE_INTERVAL = 10000L
    private val FASTEST_INTERVAL = 2000L
    /**
     * Both listeners start as no-ops, so callbacks arriving before onSubscribe or after
     * unsubscribing are dropped rather than failing.
     */
    private var locationUpdateListener: (Location) -> Unit = {}
    private var onErrorListener: (String) -> Unit = {}
    /**
     * Stays null until onLocationGranted, and every use goes through ?., so calls made before then
     * do nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the most recent fix of a batch is forwarded, and a result without one is
            // ignored.
            locationResult?.lastLocation?.let {
                locationUpdateListener(it)
            }
        }

        // Availability changes are only logged and reach neither listener.
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            if (locationAvailability != null) {
                log("FusedLocationProvider: locationCallback.onLocationAvailability: $locationAvailability ")
            } else {
                log("FusedLocationProvider: locationCallback.onLocationAvailability: null ")
            }
        }
    }

    override fun onSubscribe(locationUpdateListener: (Location) -> Unit, onError: (String) -> Unit) {
        this.locationUpdateListener = locationUpdateListener
        this.onErrorListener = onError
    }

    override fun onLocationGranted() {
        log("permissions granted: initializing fused location client")
        // The client must exist before requestLocationUpdates runs, because that call reaches it
        // through ?. and would otherwise request nothing.
        initFusedLocationClient()
        requestLocationUpdates()
    }

    override fun onLocationDenied() {
        log("permissions NOT granted")
        onErrorListener("permissions")
    }

    override fun unsubscribeFromLocationUpdates() {
        // The listener is cleared first so that a fix delivered during removal goes nowhere;
        // removal is skipped if the client was never created.
        locationUpdateListener = {}
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val locationRequest = buildLocationRequest()
        // Updates are requested only from the success branch of the settings check.
        checkLocationSettingsAvailability {
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }
    }

    private fun checkLocationSettingsAvailability(onLocationSettingsSatisfied: () -> Unit) {
        // Failures go to the checker together with locationSettingsErrorResolver, which may be
        // null, while the onError given here does nothing, so onErrorListener is never told.
        locationRequirementChecker.checkLocationSettingsAvailability(
            onSuccess = onLocationSettingsSatisfied,
            onError = { },
            errorResolver = locationSettingsErrorResolver
        )
    }

    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_INTERVAL
            fastestInterval = FASTEST_INTERVAL
        }
    }

    private fun initFusedLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

}
