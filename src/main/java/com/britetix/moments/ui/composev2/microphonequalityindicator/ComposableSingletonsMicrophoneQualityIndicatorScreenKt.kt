/*
 * Compose previews: one renders the test variant of the microphone quality indicator screen, the
 * other shows the smart button error dialog built from test string resources.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

import androidx.compose.runtime.Composable
import com.britetix.moments.ui.composev2.smartbutton.ShowErrorDialog
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonResourceHelper
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonUiState

@Composable
fun ScreenForTestPreview() {
    MicrophoneQualityIndicatorScreenForTest()
}

@Composable
fun ErrorDialogPreview() {
    val resources = SmartButtonResourceHelper.getResourcesForTest()
    val uiState = SmartButtonUiState(resources = resources)
    // The trailing lambda is empty, so nothing runs when the dialog invokes it.
    ShowErrorDialog(uiData = uiState) {}
}
