/*
 * Refetches voice assistant data, syncs the button-control option, then refreshes the UI.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private suspend fun VoiceAssistantViewModel.fetchVoiceAssistantDataAndUpdate() {
    fetchVoiceAssistantData()
    updateSelectedButtonControlOption()
    updateUIState()
}
