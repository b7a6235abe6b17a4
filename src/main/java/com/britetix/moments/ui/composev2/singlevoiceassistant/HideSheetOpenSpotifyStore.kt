package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetOpenSpotifyStore(modalBottomSheetState: ModalBottomSheetState, openSpotifyGoogleStorePage: () -> Unit) {
    // The store page opens only after hide() returns, and no open-state reset happens here.
    modalBottomSheetState.hide()
    openSpotifyGoogleStorePage()
}
