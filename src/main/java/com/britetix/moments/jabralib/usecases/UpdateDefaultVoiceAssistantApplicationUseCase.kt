/*
 * Sets the default voice assistant application on the connected device through its voice assistant
 * handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result

class UpdateDefaultVoiceAssistantApplicationUseCase(
    private val deviceProvider: DeviceProvider
) {
    /**
     * The return type is nullable because a missing device or handler ends the safe-call chain
     * with null instead of an error.
     */
    suspend operator fun invoke(voiceAssistantApplication: VoiceAssistantApplication): Result<Unit>? {
        return deviceProvider.connectedDevice?.voiceAssistantHandler
            ?.setDefaultVoiceAssistantApplication(voiceAssistantApplication)
    }
}
