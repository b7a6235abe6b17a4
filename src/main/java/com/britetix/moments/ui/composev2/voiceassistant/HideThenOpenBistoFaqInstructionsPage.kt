/*
 * Hides the sheet, then passes the state's FAQ URL to the page-opening callback.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenOpenBistoFaqInstructionsPage(
    modalBottomSheetState: ModalBottomSheetState,
    openBistoFaqInstructionsPage: (String) -> Unit,
    uiState: VoiceAssistantUiState
) {
    modalBottomSheetState.hide()
    // The !! throws NullPointerException when bistoFaqUrl is null, after the sheet has already
    // hidden.
    openBistoFaqInstructionsPage(uiState.bistoFaqUrl!!)
}
