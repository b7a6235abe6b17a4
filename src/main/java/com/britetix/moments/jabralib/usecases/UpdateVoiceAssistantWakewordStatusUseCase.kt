/*
 * Sets the voice assistant wakeword state on the connected device and returns the handler's
 * result. With no device or voice assistant handler, it returns an Error wrapping an exception.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.util.Result

class UpdateVoiceAssistantWakewordStatusUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(
        wakewordState: WakewordState
    ) = deviceProvider.connectedDevice?.voiceAssistantHandler?.setVoiceAssistantWakewordStatus(
        wakewordState
    )
        ?: Result.Error(Exception("setVoiceAssistantWakewordStatus failed."))
}
