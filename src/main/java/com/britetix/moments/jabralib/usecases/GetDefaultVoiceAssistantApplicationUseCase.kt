/*
 * Reads the default voice assistant application. There are two levels of absence: a null return
 * means no device or voice assistant handler, while a success may still hold null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result

class GetDefaultVoiceAssistantApplicationUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<VoiceAssistantApplication?>? {
        return deviceProvider.connectedDevice?.voiceAssistantHandler?.getDefaultVoiceAssistantApplication()
    }
}
