package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.cza

/**
 * Reset runs only after the suspending call returns; if it throws, the reset is skipped.
 */
suspend fun hideThenReset(modalBottomSheetState: cza, resetOpenShowState: () -> Unit) {
    modalBottomSheetState.j()
    resetOpenShowState()
}
