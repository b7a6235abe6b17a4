package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.cza

suspend fun hideSheetAndReset(modalBottomSheetState: cza, resetOpenShowState: () -> Unit) {
    // resetOpenShowState runs only after j() returns, and is skipped if j() throws.
    modalBottomSheetState.j()
    resetOpenShowState()
}
