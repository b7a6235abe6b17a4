/*
 * Switches the headset button to voice assistant, refreshes the cached button state, then selects
 * the system default assistant.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication

internal suspend fun VoiceAssistantViewModel.setDefaultVoiceAssistantActive() {
    updateButtonControlStateUseCase(ButtonControl.VOICE_ASSISTANT)
    // Reading the state back after the update keeps the cache in line with the device; a null or
    // failed result clears it.
    buttonControlState = getButtonControlStateUseCase()?.successOrNull()
    updateVoiceAssistant(VoiceAssistantApplication.SYSTEM_DEFAULT)
}
