/*
 * Suspending extension that forwards the device's context and the given voice assistant to
 * getVoiceAssistantConnectionStatus, returning that call's result with its inferred type
 * unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

suspend fun VendorVoiceAssistantRepository.voiceAssistantConnectionStatus(
    device: GaiaDeviceImpl,
    voiceAssistant: VoiceAssistant
) = getVoiceAssistantConnectionStatus(device.context, voiceAssistant)
