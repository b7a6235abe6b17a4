/*
 * Suspending helpers that close a Material modal bottom sheet and then run a reset callback
 * supplied by the caller.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.material.ModalBottomSheetState

/**
 * The reset runs only after hide() returns, so the state changes once the sheet has closed.
 */
suspend fun hideThenReset(modalBottomSheetState: ModalBottomSheetState, resetOpenShowState: () -> Unit) {
    modalBottomSheetState.hide()
    resetOpenShowState()
}

suspend fun hideThenResetSecond(modalBottomSheetState: ModalBottomSheetState, resetOpenShowState: () -> Unit) {
    modalBottomSheetState.hide()
    resetOpenShowState()
}
