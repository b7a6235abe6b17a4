package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheetDisableAndReset(
    modalBottomSheetState: ModalBottomSheetState,
    disableVoiceAssistant: () -> Unit,
    resetOpenShowState: () -> Unit,
) {
    // The two callbacks run in order, and only after hide() returns without throwing.
    modalBottomSheetState.hide()
    disableVoiceAssistant()
    resetOpenShowState()
}
