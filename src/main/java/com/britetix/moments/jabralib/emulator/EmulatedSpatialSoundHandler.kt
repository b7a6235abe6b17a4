/*
 * Builds a spatial sound configuration from the feature-support answers of the given
 * EmulatedDevice, reading them again on every call. Setters report success without storing
 * anything, so a later read still shows the derived values. Change listeners are neither kept nor
 * called.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundDolbySetting
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundInfo
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundProvider
import com.britetix.moments.jabralib.util.Result

internal class EmulatedSpatialSoundHandler(private val emulatedDevice: EmulatedDevice) : SpatialSoundHandler {
    override suspend fun getSpatialSoundConfiguration(): Result<SpatialSoundConfiguration> {
        // The == true comparison turns a null from successOrNull into false, so a support query
        // that yields no value counts as unsupported.
        val supportMedia = emulatedDevice.featureSupportHandler.isSpatialSoundForMediaSupported().successOrNull() == true
        val supportCommunications = emulatedDevice.featureSupportHandler.isSpatialSoundForCommunicationSupported().successOrNull() == true
        // Each context copies its support flag into both head tracking and spatial sound. For
        // example, media supported and communication not gives mediaInfo true/true and
        // communicationInfo false/false, with HRTF always on.
        return Result.Success(
            SpatialSoundConfiguration(
                communicationInfo = SpatialSoundInfo(
                    isHeadTrackingEnabled = supportCommunications,
                    isSpatialSoundEnabled = supportCommunications,
                    provider = SpatialSoundProvider.Dolby,
                ),
                mediaInfo = SpatialSoundInfo(
                    isHeadTrackingEnabled = supportMedia,
                    isSpatialSoundEnabled = supportMedia,
                    provider = SpatialSoundProvider.Dolby,
                ),
                setting = SpatialSoundDolbySetting(isHeadRelatedTransferFunctionEnabled = true),
            ),
        )
    }

    /**
     * Returns the same derived result as getSpatialSoundConfiguration; no separate device read
     * takes place.
     */
    override suspend fun getSpatialSoundConfigurationFromDevice(): Result<SpatialSoundConfiguration> {
        return getSpatialSoundConfiguration()
    }

    override suspend fun isAnySpatialSoundSupported(): Boolean {
        // The || short-circuits, so the communication query runs only when media support is not
        // true.
        return emulatedDevice.featureSupportHandler.isSpatialSoundForMediaSupported().successOrNull() == true ||
            emulatedDevice.featureSupportHandler.isSpatialSoundForCommunicationSupported().successOrNull() == true
    }

    override suspend fun setSpatialSound(enabled: Boolean, context: SpatialSoundHandler.Context): Result<Unit> {
        return Result.Success(Unit)
    }

    override suspend fun setSpatialSoundWithHeadTracking(spatialSoundEnabled: Boolean, headTrackingEnabled: Boolean, context: SpatialSoundHandler.Context): Result<Unit> {
        return Result.Success(Unit)
    }

    override suspend fun setHeadRelatedTransferFunction(enabled: Boolean): Result<Unit> {
        return Result.Success(Unit)
    }

    override fun addSpatialSoundChangeListener(listener: (SpatialSoundConfiguration) -> Unit) { }

    override fun removeSpatialSoundChangeListener(listener: (SpatialSoundConfiguration) -> Unit) { }
}
