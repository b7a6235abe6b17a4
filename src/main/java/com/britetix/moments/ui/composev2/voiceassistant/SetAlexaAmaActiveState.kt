/*
 * Makes Alexa AMA the active assistant in four steps: assign the button to voice assistant, turn
 * its wakeword on, read back the button state, then record the assistant.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState

private suspend fun VoiceAssistantViewModel.setAlexaAmaActiveState() {
        updateButtonControlStateUseCase.invoke(ButtonControl.VOICE_ASSISTANT)
        updateVoiceAssistantWakewordStatus(
            WakewordState(VoiceAssistantApplication.ALEXAAMA, WakewordState.Status.ON),
        )
        // Read back after the update instead of being assumed; a null use-case result sets it to
        // null.
        buttonControlState = getButtonControlStateUseCase.invoke()?.successOrNull()
        updateVoiceAssistant(VoiceAssistantApplication.ALEXAAMA)
    }
