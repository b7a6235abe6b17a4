/*
 * Decides whether location is usable, either by asking the Google Play settings client to validate
 * a high-accuracy request or by checking the device GPS provider, as a stored preference chooses,
 * and answers through success and error callbacks. One provider-change receiver serves every
 * subscriber: the first subscription registers it, each provider change reruns the check and sends
 * the result to every listener, and removing the last listener unregisters it.
 */
package com.britetix.moments.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.data.sensor.location.ErrorResolver

/** Utility class for checking if the required location requirements are met. */
object LocationRequirementChecker {

    private const val UPDATE_INTERVAL = 10000L // ms
    /**
     * 10000 / 5 gives a fastest interval of 2000 ms.
     */
    private const val FASTEST_INTERVAL = UPDATE_INTERVAL / 5

    /**
     * Because this is a set, adding the same function instance twice keeps one entry, and one
     * removal drops it.
     */
    private val locationSettingsListeners = mutableSetOf<((Boolean) -> Unit)>()

    private val locationSettingBroadcastReceiver = object : BroadcastReceiver() {
        fun reportUnavailable() = reportAvailability(locationSettingsListeners, false)
        fun reportAvailable() = reportAvailability(locationSettingsListeners, true)

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // The broadcast carries no settings result, so the full check is run again. No
                // error resolver is passed, so a resolvable failure reports false.
                checkLocationSettingsAvailability(::reportAvailable, ::reportUnavailable)
            }
        }
    }

    private var registered: Boolean = false

    private fun hasGoogleLocationServices(onSuccess: () -> Unit, onLocationSettingsError: () -> Unit, errorResolver: ErrorResolver?) {
        val locationRequest = buildLocationRequest()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // The check completes asynchronously, so the listeners below run after this method has
        // returned.
        val result = LocationServices.getSettingsClient(MomentsApp.context).checkLocationSettings(builder.build())
        result.addOnSuccessListener {
            onSuccess.invoke()
        }
        result.addOnFailureListener { exception ->
            if (exception is ResolvableApiException && errorResolver != null) {
                errorResolver.resolve(exception) { onSuccess.invoke() }
            } else {
                onLocationSettingsError.invoke()
            }
        }
    }

    private fun hasGpsLocationManager(onSuccess: () -> Unit, onError: () -> Unit) {
        val lm = MomentsApp.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts, so a device with just network location enabled gets the
        // error callback.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onSuccess.invoke()
        } else {
            onError.invoke()
        }
    }

    private fun buildLocationRequest() = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = UPDATE_INTERVAL
        fastestInterval = FASTEST_INTERVAL
    }

    fun checkLocationPermissionGranted() =
        GetLocationPermissionUseCase(MomentsApp.context).invoke()

    fun checkPreciseLocationPermissionGranted() =
        GetPreciseLocationPermissionUseCase(MomentsApp.context).invoke()

    /**
     * Reports true only when the settings check succeeds and the location permission is granted
     * when that check finishes. A failing settings check reports false without looking at the
     * permission.
     */
    fun checkLocationSettingsAndPermissions(settingsAndPermissionsEnabled: (Boolean) -> Unit) = checkLocationSettingsAvailability(
        { settingsAndPermissionsEnabled.invoke(GetLocationPermissionUseCase(MomentsApp.context).invoke()) },
        { settingsAndPermissionsEnabled.invoke(false) }
    )

    fun checkLocationSettingsAvailability(onSuccess: () -> Unit, onError: () -> Unit, errorResolver: ErrorResolver? = null) {
        val repo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo())
        // When the preference is true, the GPS provider check is used and errorResolver is
        // ignored. Otherwise the Play settings client is used.
        if (repo.useDeviceLocationServices()) hasGpsLocationManager(onSuccess, onError) else hasGoogleLocationServices(onSuccess, onError, errorResolver)
    }

    private fun reportAvailability(listeners: Set<((Boolean) -> Unit)>, availability: Boolean) {
        listeners.forEach { it.invoke(availability) }
    }

    fun reportLocationSettingsToListeners() {
        // Without location permission nothing is reported, so listeners keep the last value they
        // received.
        if (GetLocationPermissionUseCase(MomentsApp.context).invoke()) {
            checkLocationSettingsAvailability(
                { reportAvailability(locationSettingsListeners, true) },
                { reportAvailability(locationSettingsListeners, false) }
            )
        }
    }

    fun subscribeToLocationSettingsChanges(locationSettingsListener: (Boolean) -> Unit) {
        if (!registered) {
            // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps, but the system's
            // provider-change broadcast is still delivered.
            ContextCompat.registerReceiver(
                MomentsApp.context,
                locationSettingBroadcastReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            registered = true
        }
        // No initial value is sent on subscribing, so the listener hears only about later changes.
        locationSettingsListeners.add(locationSettingsListener)
    }

    fun unsubscribe(locationSettingsListener: (Boolean) -> Unit) {
        locationSettingsListeners.remove(locationSettingsListener)
        if (locationSettingsListeners.isEmpty() && registered) {
            try {
                MomentsApp.context.unregisterReceiver(locationSettingBroadcastReceiver)
            } catch (e: Exception) {
                Log.d("Britetix", "LocationRequirementChecker::unsubscribe exeption: ${e.message}")
            }
            // Cleared even when unregistering threw, so the next subscription registers the
            // receiver again.
            registered = false
        }
    }
}
