/*
 * Handles an Alexa tile click by first checking that the Alexa app is installed and showing the
 * not-activated sheet if it is missing, then maps the button to the voice assistant and selects
 * Alexa.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState

private suspend fun VoiceAssistantViewModel.alexaTileClickedInner() {
    val alexaAMAInstalled = alexaAMAApkChecker.isAlexaAMAInstalled()
    if (!alexaAMAInstalled) {
        updateNotActivated(VoiceAssistantBottomSheetType.ALEXA_AMA)
        return
    }

    // While the button is mapped to Spotify one-touch, a click only disables Spotify and stops
    // here.
    if (buttonControlState == ButtonControl.SPOTIFY_ONE_TOUCH) {
        disableSpotify()
        return
    }
    updateButtonControlStateUseCase(ButtonControl.VOICE_ASSISTANT)
    // The wakeword is switched on only when an Alexa wakeword status is already known.
    alexaWakewordStatus?.let {
        updateVoiceAssistantWakewordStatus(
            WakewordState(
                VoiceAssistantApplication.ALEXAAMA,
                WakewordState.Status.ON,
            ),
        )
    }
    updateVoiceAssistant(VoiceAssistantApplication.ALEXAAMA)
}
