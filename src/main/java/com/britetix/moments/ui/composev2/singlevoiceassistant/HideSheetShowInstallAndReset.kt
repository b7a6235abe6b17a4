package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetShowInstallAndReset(
    modalBottomSheetState: ModalBottomSheetState,
    showInstallSpotifyBottomSheet: () -> Unit,
    resetOpenShowState: () -> Unit,
) {
    // The install sheet is requested before the reset, and both run only after hide() succeeds.
    modalBottomSheetState.hide()
    showInstallSpotifyBottomSheet()
    resetOpenShowState()
}
