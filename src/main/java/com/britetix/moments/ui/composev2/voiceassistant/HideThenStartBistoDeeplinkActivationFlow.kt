/*
 * Hides the sheet, then invokes the deeplink activation callback, which is not suspending and runs
 * in the same coroutine after hide returns.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideThenStartBistoDeeplinkActivationFlow(
    modalBottomSheetState: ModalBottomSheetState,
    onStartBistoDeeplinkActivationFlowClicked: () -> Unit
) {
    modalBottomSheetState.hide()
    onStartBistoDeeplinkActivationFlowClicked()
}
