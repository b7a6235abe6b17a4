/*
 * Builds a TrueWirelessHandler with a new location provider and a new repository on every call,
 * choosing the provider from a stored preference.
 */
package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.util.LocationRequirementChecker

class TrueWirelessHandlerFactoryImpl : TrueWirelessHandlerFactory {
    override fun createTrueWirelessHandler(
        device: Device,
        deviceProvider: DeviceProvider,
        onBothConnected: (Boolean) -> Unit,
        onFinishedListener: () -> Unit,
        locationRequirementChecker: LocationRequirementChecker,
    ): TrueWirelessHandler {
        // When the preference to use device location services is set,
        // LocationManagerLocationProvider is used; otherwise FusedLocationProvider is used. Both
        // get a resolver that ignores settings errors, so those errors are never resolved here.
        val locationProvider: LocationProvider =
            if (PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).useDeviceLocationServices()) {
                LocationManagerLocationProvider(locationRequirementChecker, NoOpLocationSettingResolver())
            } else {
                FusedLocationProvider(MomentsApp.context, locationRequirementChecker, NoOpLocationSettingResolver())
            }

        // The repository gets a new GsonAndSharedPrefDatabase persister on each call.
        return TrueWirelessHandler(
            device,
            deviceProvider,
            locationRepository = LocationRepository(GsonAndSharedPrefDatabase()),
            locationProvider,
            onBothConnected,
            onFinishedListener,
        )
    }
}
