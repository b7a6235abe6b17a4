/*
 * Hides the sheet, then activates the default voice assistant, then calls the tap-logging
 * callback, in that fixed order.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenActivateDefaultVoiceAssistant(
    modalBottomSheetState: ModalBottomSheetState,
    onActivateDefaultVoiceAssistant: () -> Unit,
    logSpotifyTapDisabled: () -> Unit
) {
    modalBottomSheetState.hide()
    // Runs only once hide has returned.
    onActivateDefaultVoiceAssistant()
    logSpotifyTapDisabled()
}
