/*
 * Hides the sheet and only then calls the reset callback, so the reset waits for the hide
 * animation to end.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenResetOpenShowstate(
    modalBottomSheetState: ModalBottomSheetState,
    resetOpenShowstate: () -> Unit
) {
    modalBottomSheetState.hide()
    resetOpenShowstate()
}
