/*
 * Moves to the system default assistant, unless the button is set to Spotify one-touch, in which
 * case only Spotify is disabled. Otherwise it stops AlexaService if Alexa was selected, then
 * records the system default. Where deeplink activation is supported, it also rechecks the Bisto
 * connection and refreshes the UI.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import android.content.Intent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.voiceassistant.alexa.AlexaService

private suspend fun VoiceAssistantViewModel.updateToSystemDefaultAssistant() {
        if (buttonControlState == ButtonControl.SPOTIFY_ONE_TOUCH) {
            disableSpotify()
        } else {
            // A null application or id skips stopping the service.
            getVoiceAssistantApplication()?.id?.let {
                if (it == VoiceAssistantApplication.ALEXA.id) {
                    MomentsApp.context.stopService(
                        Intent(
                            MomentsApp.context,
                            AlexaService::class.java,
                        ),
                    )
                }
            }
            updateButtonControlStateUseCase.invoke(ButtonControl.VOICE_ASSISTANT)
            updateVoiceAssistant(VoiceAssistantApplication.SYSTEM_DEFAULT)
            // Without deeplink activation support the method returns before updateUIState, so no
            // UI refresh happens here.
            if (!supportsBistoDeepLinkActivation) {
                return
            }
            isGoogleBistoConnectedUseCase.invoke()?.onSuccess {
                setGoogleBistoConnected(it)
            }
            updateUIState()
        }
    }
