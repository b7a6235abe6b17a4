/*
 * Implements SpatialSoundHandler for a device that offers no spatial sound. Every getter and
 * setter returns Result.Error with an UnsupportedException, and isAnySpatialSoundSupported returns
 * false. Adding or removing a listener does nothing, so listeners registered here are never
 * called.
 */
package com.britetix.moments.jabralib.headset.spatialsound

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.util.Result

class GaiaDeviceSpatialSoundHandler : SpatialSoundHandler {

    override fun addSpatialSoundChangeListener(listener: (SpatialSoundConfiguration) -> Unit) {
    }

    override suspend fun getSpatialSoundConfiguration(): Result<SpatialSoundConfiguration> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun getSpatialSoundConfigurationFromDevice(): Result<SpatialSoundConfiguration> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setSpatialSound(
        enabled: Boolean,
        context: SpatialSoundHandler.Context,
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setSpatialSoundWithHeadTracking(
        spatialSoundEnabled: Boolean,
        headTrackingEnabled: Boolean,
        context: SpatialSoundHandler.Context,
    ): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun setHeadRelatedTransferFunction(enabled: Boolean): Result<Unit> {
        return Result.Error(UnsupportedException())
    }

    /**
     * Callers can check this first to avoid running into the UnsupportedException errors that the
     * other methods return.
     */
    override suspend fun isAnySpatialSoundSupported(): Boolean {
        return false
    }

    override fun removeSpatialSoundChangeListener(listener: (SpatialSoundConfiguration) -> Unit) {
    }
}
