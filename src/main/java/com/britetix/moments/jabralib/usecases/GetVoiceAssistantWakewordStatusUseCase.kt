/*
 * Asks the connected device's voice assistant handler for the wakeword state of one given
 * application.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.util.Result

class GetVoiceAssistantWakewordStatusUseCase(private val deviceProvider: DeviceProvider) {
    /**
     * With no connected device or voice assistant handler this returns null rather than a
     * Result.Error, so callers must handle both cases.
     */
    suspend operator fun invoke(voiceAssistantApplication: VoiceAssistantApplication): Result<WakewordState>? =
        deviceProvider.connectedDevice?.voiceAssistantHandler?.getVoiceAssistantWakewordStatus(voiceAssistantApplication)
}
