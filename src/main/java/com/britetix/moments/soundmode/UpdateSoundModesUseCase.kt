/*
 * Sends a chosen SoundModeState back to the connected headset by passing both of its features to
 * the device's feature handler in a single update call.
 */
package com.britetix.moments.soundmode

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class UpdateSoundModesUseCase(
    private val deviceProvider: DeviceProvider,
) {

    suspend operator fun invoke(soundModeState: SoundModeState): Result<Unit> {
        // A missing device and a device with no feature handler both return
        // NoDeviceConnectedException as an error result instead of throwing.
        val connectedDevice = deviceProvider.connectedDevice
            ?: return Result.Error(NoDeviceConnectedException())

        val featureHandler = connectedDevice.featureHandler
            ?: return Result.Error(NoDeviceConnectedException())

        return featureHandler.updateFeatures(
            listOf(soundModeState.hearThrough, soundModeState.activeNoiseCancellation)
        )
    }
}
