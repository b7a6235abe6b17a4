/*
 * Selects a voice assistant by calling the repository's setAssistant with this device's context
 * and returns that call's result.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

internal suspend inline fun GaiaDeviceImpl.setSelectedVoiceAssistant(
	repository: VoiceAssistantRepository,
	assistant: VoiceAssistant
) = repository.setAssistant(context, assistant)
