/*
 * Turns head tracking on or off for a spatial sound context, then reads back the resulting
 * configuration and stores it through the device's spatial sound feature handler, returning what
 * was read.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.spatialsound.storeSpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.util.Result

class UpdateSpatialSoundHeadTrackingUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean, context: SpatialSoundHandler.Context): SpatialSoundConfiguration? {
        var spatialSound: SpatialSoundConfiguration? = null
        deviceProvider.connectedDevice?.spatialSoundHandler?.let {
            // The return inside the inline let leaves invoke itself, so an Error from the device
            // skips the read and the store and yields null.
            if (it.setSpatialSoundWithHeadTracking(true, enabled, context) is Result.Error) return null
            // A missing or failed read leaves spatialSound null.
            spatialSound = it.getSpatialSoundConfiguration()?.successOrNull()
        }
        deviceProvider.connectedDevice?.spatialSoundFeatureHandler?.let {
            // This runs even when the spatial sound handler was absent, in which case null is
            // passed to the store.
            it.storeSpatialSoundConfiguration(spatialSound)
        }
        return spatialSound
    }
}
