/*
 * Selects Google Bisto as the voice assistant, first adjusting controls on GAIA devices.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication

internal suspend fun VoiceAssistantViewModel.setGoogleBistoActive() {
    // Other device types skip the control update and only switch the assistant.
    if (connectedDeviceType == ConnectedDeviceType.GAIA) {
        updateMyControlsForVA()
    }
    updateVoiceAssistant(VoiceAssistantApplication.GOOGLE_BISTO)
}
