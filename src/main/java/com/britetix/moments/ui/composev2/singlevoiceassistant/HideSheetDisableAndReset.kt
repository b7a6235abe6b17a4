package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.cza

suspend fun hideSheetDisableAndReset(
    modalBottomSheetState: cza,
    disableVoiceAssistant: () -> Unit,
    resetOpenShowState: () -> Unit,
) {
    // The two callbacks run in order, and only after j() returns without throwing.
    modalBottomSheetState.j()
    disableVoiceAssistant()
    resetOpenShowState()
}
