/*
 * Implements the spatial sound feature interface with empty bodies. Configurations passed in are
 * dropped, getSpatialSound fetches nothing, and subscribers are never called, so unsubscribing has
 * nothing to remove.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSound
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSoundFeatureHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration

internal class EmulatedSpatialSoundFeatureHandler : SpatialSoundFeatureHandler {
    override suspend fun getSpatialSound() {
    }

    override fun setSpatialSoundConfiguration(spatialSoundConfiguration: SpatialSoundConfiguration) {
    }

    override fun subscribeToSpatialSoundFeature(onSpatialSoundChanged: (SpatialSound) -> Unit) {
    }

    override fun unsubscribeFromSpatialSoundFeature(onSpatialSoundChanged: (SpatialSound) -> Unit) {
    }
}
