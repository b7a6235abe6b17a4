/*
 * Lists the voice assistant applications the connected device supports. The nullable return keeps
 * a missing device or handler (null) apart from the handler's own Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.util.Result

class GetSupportedVoiceAssistantApplicationsUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<List<VoiceAssistantApplication>>? =
        deviceProvider.connectedDevice?.voiceAssistantHandler?.getSupportedVoiceAssistant()
}
