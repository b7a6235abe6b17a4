package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.cza

suspend fun hideSheetOpenSpotifyStore(modalBottomSheetState: cza, openSpotifyGoogleStorePage: () -> Unit) {
    // The store page opens only after j() returns, and no open-state reset happens here.
    modalBottomSheetState.j()
    openSpotifyGoogleStorePage()
}
