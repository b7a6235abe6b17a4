/*
 * Implements the spatial sound handler contract with empty bodies, so for this device type
 * fetching does nothing, configurations are discarded, and subscribed callbacks are never invoked.
 */
package com.britetix.moments.jabralib.headset.features.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration

class GaiaDeviceSpatialSoundFeatureHandler : SpatialSoundFeatureHandler {

    override suspend fun getSpatialSound() {
    }

    override fun setSpatialSoundConfiguration(spatialSoundConfiguration: SpatialSoundConfiguration) {
    }

    override fun subscribeToSpatialSoundFeature(onSpatialSoundChanged: (SpatialSound) -> Unit) {
    }

    override fun unsubscribeFromSpatialSoundFeature(onSpatialSoundChanged: (SpatialSound) -> Unit) {
    }
}
