package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetAndReset(modalBottomSheetState: ModalBottomSheetState, resetOpenShowState: () -> Unit) {
    // resetOpenShowState runs only after hide() returns, and is skipped if hide() throws.
    modalBottomSheetState.hide()
    resetOpenShowState()
}
