/*
 * Defines the contract for reading spatial sound configuration, changing it, and watching it for
 * changes. The setters report an outcome through Result rather than by throwing. Context names the
 * audio use, media or communication, that a setter applies to.
 */
package com.britetix.moments.jabralib.headset.spatialsound

import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.util.Result

interface SpatialSoundHandler {
    suspend fun getSpatialSoundConfiguration(): Result<SpatialSoundConfiguration>

    suspend fun getSpatialSoundConfigurationFromDevice(): Result<SpatialSoundConfiguration>

    suspend fun setSpatialSound(enabled: Boolean, context: Context): Result<Unit>

    suspend fun setSpatialSoundWithHeadTracking(
        spatialSoundEnabled: Boolean,
        headTrackingEnabled: Boolean,
        context: Context,
    ): Result<Unit>

    fun addSpatialSoundChangeListener(listener: (spatialSoundConfiguration: SpatialSoundConfiguration) -> Unit)

    fun removeSpatialSoundChangeListener(listener: (spatialSoundConfiguration: SpatialSoundConfiguration) -> Unit)

    suspend fun isAnySpatialSoundSupported(): Boolean

    suspend fun setHeadRelatedTransferFunction(enabled: Boolean): Result<Unit>

    /**
     * Media and Communication match the two SpatialSoundInfo parts, media and communication, that
     * the proxy sends to the device.
     */
    enum class Context {
        Media, Communication
    }
}
