/*
 * Defines the contract for spatial sound handlers. Because getSpatialSound returns nothing,
 * results reach callers through callbacks registered with subscribeToSpatialSoundFeature and
 * removed with unsubscribeFromSpatialSoundFeature.
 */
package com.britetix.moments.jabralib.headset.features.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration

interface SpatialSoundFeatureHandler {
    suspend fun getSpatialSound()
    fun setSpatialSoundConfiguration(spatialSoundConfiguration: SpatialSoundConfiguration)
    fun subscribeToSpatialSoundFeature(
        onSpatialSoundChanged: (SpatialSound) -> Unit,
    )

    fun unsubscribeFromSpatialSoundFeature(
        onSpatialSoundChanged: (SpatialSound) -> Unit,
    )
}
