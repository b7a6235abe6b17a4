/*
 * On a connection change, refetches voice assistant data and refreshes the UI.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private suspend fun VoiceAssistantViewModel.deviceConnectionStateChanged() {
    fetchVoiceAssistantData()
    updateUIState()
}
