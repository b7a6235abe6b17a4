/*
 * Selects Google Bisto, then shows the not-activated sheet unless Bisto reports that it is
 * connected.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication

private suspend fun VoiceAssistantViewModel.googleBistoTileClickedInner() {
    updateVoiceAssistant(VoiceAssistantApplication.GOOGLE_BISTO)
    isGoogleBistoConnectedUseCase()?.onSuccess { value ->
        if (value != true) {
            updateNotActivated(VoiceAssistantBottomSheetType.BISTO)
        }
    }
}
