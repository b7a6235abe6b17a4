/*
 * Declares how a TrueWirelessHandler is built from a device, its provider, both callbacks and a
 * location requirement checker. The returned handler still needs start.
 */
package com.britetix.moments.ui.findmyjabra.location

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.util.LocationRequirementChecker

interface TrueWirelessHandlerFactory {
    fun createTrueWirelessHandler(
        device: Device,
        deviceProvider: DeviceProvider,
        onBothConnected: (boolean: Boolean) -> Unit,
        onFinishedListener: () -> Unit,
        locationRequirementChecker: LocationRequirementChecker,
    ): TrueWirelessHandler
}
