/*
 * Fetches the connected device's microphone quality indicator through that device's handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.util.Result

class GetMicrophoneQualityIndicatorUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(): Result<MicrophoneQualityIndicator> {
        // A missing device, a missing handler or a null handler answer all give the same Error
        // message, so callers cannot tell which step failed.
        val device = deviceProvider.connectedDevice ?: return Result.Error(ERROR_MESSAGE)
        val handler =
            device.microphoneQualityIndicatorHandler ?: return Result.Error(ERROR_MESSAGE)
        return handler.getMicrophoneQualityIndicator() ?: return Result.Error(ERROR_MESSAGE)
    }

    companion object {
        private const val ERROR_MESSAGE = "Unknown error"
    }
}
