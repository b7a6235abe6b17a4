/*
 * Sends MicrophoneQualityIndicator(true, enabled) to the connected device's feature handler and
 * returns its Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.util.Result

class UpdateMicrophoneQualityIndicatorUseCase(
    private val deviceProvider: DeviceProvider,
) {

    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // Without a device or handler, the result is a plain "Unknown error" message rather than a
        // NoDeviceConnectedException.
        return deviceProvider.connectedDevice?.featureHandler?.setMicrophoneQualityIndicator(
            MicrophoneQualityIndicator(true, enabled),
        ) ?: Result.Error("Unknown error")
    }
}
