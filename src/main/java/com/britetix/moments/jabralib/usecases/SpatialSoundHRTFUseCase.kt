package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.SpatialSoundHelper
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler

/**
 * Enables or disables HRTF on a lib device depending on its spatial sound provider.
 */
class SpatialSoundHRTFUseCase(private val spatialSoundHelper: SpatialSoundHelper) {

    suspend operator fun invoke(device: Device): Result<Unit> {
        val spatialSoundHandler = device.spatialSoundHandler
        if (!device.isSpatialSoundSupported()) {
            return Result.Success(Unit) // just ignore, device does not support spatial sound.
        }

        // Read after the support check, so a failed read returns Error only for devices with
        // spatial sound.
        val spatialSoundConfig: SpatialSoundConfiguration =
            spatialSoundHandler.getSpatialSoundConfiguration().successOrNull()
                ?: return Result.Error("can't get spatial sound configuration")

        // Only a Dolby provider on a DAX device disables HRTF; every other case enables it.
        if (spatialSoundConfig.isDolbySpatialSoundProvider && spatialSoundHelper.isDaxDevice()) {
            return device.disableHRTF()
        } else if (spatialSoundConfig.isDolbySpatialSoundProvider) {
            return device.enableHRTF()
        } else {
            return device.enableHRTF()
        }
    }
}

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
