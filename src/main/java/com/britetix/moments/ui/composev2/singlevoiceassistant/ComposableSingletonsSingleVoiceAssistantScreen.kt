/*
 * Test composables that render the single voice assistant screen and each of the three bottom
 * sheet variants. Each sheet function builds a SingleVoiceAssistantUiState from the same test
 * resources, varying only bottomSheetType, and passes it straight to BottomSheetContent. This lets
 * each sheet be checked on its own without a view model.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.runtime.Composable

@Composable
fun singleVoiceAssistantScreenForTest() {
    SingleVoiceAssistantScreenForTest()
}

@Composable
fun enableVoiceAssistantBottomSheetForTest() {
    val data = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
    val state = SingleVoiceAssistantUiState(bottomSheetType = BottomSheetType.ENABLE_VOICE_ASSISTANT, singleVoiceAssistantResources = data) // create ui state for testing
    BottomSheetContent(state)
}

@Composable
fun installSpotifyBottomSheetForTest() {
    val data = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
    val state = SingleVoiceAssistantUiState(bottomSheetType = BottomSheetType.INSTALL_SPOTIFY, singleVoiceAssistantResources = data) // create ui state for testing
    BottomSheetContent(state)
}

@Composable
fun disableVoiceAssistantBottomSheetForTest() {
    val data = SingleVoiceAssistantResourceHelper.getSingleVoiceAssistantResourcesForTest()
    val state = SingleVoiceAssistantUiState(bottomSheetType = BottomSheetType.DISABLE_VOICE_ASSISTANT, singleVoiceAssistantResources = data) // create ui state for testing
    BottomSheetContent(state)
}
