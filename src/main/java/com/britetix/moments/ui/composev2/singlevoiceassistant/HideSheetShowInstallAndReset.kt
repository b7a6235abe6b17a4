package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.cza

suspend fun hideSheetShowInstallAndReset(
    modalBottomSheetState: cza,
    showInstallSpotifyBottomSheet: () -> Unit,
    resetOpenShowState: () -> Unit,
) {
    // The install sheet is requested before the reset, and both run only after j() succeeds.
    modalBottomSheetState.j()
    showInstallSpotifyBottomSheet()
    resetOpenShowState()
}
