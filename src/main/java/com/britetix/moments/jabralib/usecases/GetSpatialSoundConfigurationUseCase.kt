/*
 * Reads the connected device's spatial sound configuration through its handler, collapsing any
 * missing step or non-success result into null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration

class GetSpatialSoundConfigurationUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(forcedFromDevice: Boolean = false): SpatialSoundConfiguration? {
        val device = deviceProvider.connectedDevice ?: return null
        val handler = device.spatialSoundHandler ?: return null
        // With the default false this calls getSpatialSoundConfiguration, and with true it calls
        // getSpatialSoundConfigurationFromDevice.
        val result =
            if (!forcedFromDevice) handler.getSpatialSoundConfiguration()
            else handler.getSpatialSoundConfigurationFromDevice()

        return result?.successOrNull()
    }
}
