/*
 * Turns spatial sound on or off for a given context on the connected device, then reads the
 * device's configuration back, stores it through the spatial sound feature handler and returns it.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.spatialsound.storeSpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.util.Result

class UpdateSpatialSoundUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean, context: SpatialSoundHandler.Context): SpatialSoundConfiguration? {
        var configuration: SpatialSoundConfiguration? = null

        deviceProvider.connectedDevice?.spatialSoundHandler?.apply {
            // An Error returns null before anything is stored. Success or a null result goes on to
            // read the configuration.
            when (setSpatialSound(enabled, context)) {
                is Result.Success -> {}
                is Result.Error -> return null
                null -> {}
            }
            configuration = getSpatialSoundConfiguration()?.successOrNull()
        }

        // This runs even when configuration is still null, so a missing handler or a failed read
        // stores null.
        deviceProvider.connectedDevice?.spatialSoundFeatureHandler?.let {
            it.storeSpatialSoundConfiguration(configuration)
        }

        return configuration
    }
}
