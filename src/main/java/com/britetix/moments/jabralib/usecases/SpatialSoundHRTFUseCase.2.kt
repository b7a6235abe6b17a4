package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.util.Result

/**
 * Drops the handler's success payload and keeps only the exception on failure, so callers get a
 * Result<Unit>.
 */
suspend fun Device.disableHRTF() =
    when (val result = spatialSoundHandler.setHeadRelatedTransferFunction(false)) {
        is Result.Success -> Result.Success(Unit)
        is Result.Error -> Result.Error(result.exception)
    }

/**
 * Same mapping as disableHRTF, with true passed to the handler.
 */
suspend fun Device.enableHRTF() =
    when (val result = spatialSoundHandler.setHeadRelatedTransferFunction(true)) {
        is Result.Success -> Result.Success(Unit)
        is Result.Error -> Result.Error(result.exception)
    }

suspend fun Device.isSpatialSoundSupported() = spatialSoundHandler.isAnySpatialSoundSupported()
