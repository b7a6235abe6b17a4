/*
 * Starts the Alexa login flow only after the modal sheet has finished hiding; a cancelled hide
 * skips it.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenStartAlexaLoginFlow(
    modalBottomSheetState: ModalBottomSheetState,
    onStartAlexaLoginFlow: () -> Unit
) {
    modalBottomSheetState.hide()
    onStartAlexaLoginFlow()
}
