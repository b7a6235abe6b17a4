/*
 * Hides the sheet first, then activates the AMA assistant and logs the tap.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenActivateAlexaAma(
    modalBottomSheetState: ModalBottomSheetState,
    onActivateAlexaAMA: () -> Unit,
    logSpotifyTapDisabled: () -> Unit
) {
    // If this animation is cancelled it throws, and neither callback below runs.
    modalBottomSheetState.hide()
    onActivateAlexaAMA()
    logSpotifyTapDisabled()
}
