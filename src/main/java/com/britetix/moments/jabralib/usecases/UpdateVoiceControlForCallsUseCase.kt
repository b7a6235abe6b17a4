/*
 * Turns voice control for calls on or off on the connected device, always sending the feature as
 * supported.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.VoiceControlForCalls
import com.britetix.moments.jabralib.util.Result

class UpdateVoiceControlForCallsUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // Nothing from this call is inspected, so the Success below is returned even when no
        // device or handler is found.
        deviceProvider.connectedDevice?.featureHandler?.setVoiceControlForCalls(
            VoiceControlForCalls(
                supported = true,
                enabled = enabled
            )
        )
        return Result.Success(Unit)
    }
}
