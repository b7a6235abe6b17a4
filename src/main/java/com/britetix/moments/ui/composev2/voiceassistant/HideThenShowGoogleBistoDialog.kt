/*
 * Hides the sheet, then shows the Bisto dialog, then logs the tap; both callbacks wait until hide
 * has finished suspending.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenShowGoogleBistoDialog(
    modalBottomSheetState: ModalBottomSheetState,
    onShowGoogleBistoDialog: () -> Unit,
    logSpotifyTapDisabled: () -> Unit
) {
    modalBottomSheetState.hide()
    onShowGoogleBistoDialog()
    logSpotifyTapDisabled()
}
