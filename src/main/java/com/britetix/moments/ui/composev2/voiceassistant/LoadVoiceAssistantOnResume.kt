/*
 * Refreshes voice assistant state through use cases and then rebuilds the UI state. It loads the
 * default assistant, then the media My Controls configurations when supported, then checks the
 * Bisto connection. When the connection check passes, it may switch the assistant to Google Bisto
 * before the final UI update.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication

private suspend fun VoiceAssistantViewModel.loadVoiceAssistantOnResume() {
        // get selected voice assistant
        val voiceAssistantResult = getDefaultVoiceAssistantApplicationUseCase.invoke()
        setVoiceAssistantApplication(voiceAssistantResult?.successOrNull())
        if (supportsMyControls) {
            // get configurations of my controls
            myControlsConfiguration = getMyControlsConfigurationUseCase.invoke(
                MyControlsHandler.Context.Media,
            )
            defaultMyControlsConfiguration = getMyControlsDefaultConfigurationUseCase.invoke(
                MyControlsHandler.Context.Media,
            )
        }
        // Without Bisto support the UI is still refreshed, but the connection check is skipped.
        if (!supportsBisto) {
            updateUIState()
            return
        }
        // check whether Google Bisto is connected
        isGoogleBistoConnectedUseCase.invoke()?.onSuccess {
            setGoogleBistoConnected(it)
        }
        // Bisto is selected only when connected on a non-GAIA device; otherwise the assistant
        // loaded above stays.
        if (googleBistoConnected && connectedDeviceType != ConnectedDeviceType.GAIA) {
            updateVoiceAssistant(VoiceAssistantApplication.GOOGLE_BISTO)
        }
        updateUIState()
    }
