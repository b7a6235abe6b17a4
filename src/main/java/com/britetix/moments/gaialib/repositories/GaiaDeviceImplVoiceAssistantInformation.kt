/*
 * Suspending extension, visible only within this module, that passes the device's context to
 * getVoiceAssistantInfo and returns its result.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository

internal suspend fun VoiceAssistantRepository.voiceAssistantInformation(
    device: GaiaDeviceImpl
) = getVoiceAssistantInfo(device.context)
