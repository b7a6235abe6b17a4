/*
 * Waits for the sheet to finish hiding before calling the callback that opens the AMA store page.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenOpenAlexaAmaGoogleStorePage(
    modalBottomSheetState: ModalBottomSheetState,
    openAlexaAMAGoogleStorePage: () -> Unit
) {
    modalBottomSheetState.hide()
    openAlexaAMAGoogleStorePage()
}
