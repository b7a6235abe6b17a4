package com.britetix.moments.ui.composev2.voiceassistant

internal suspend fun VoiceAssistantViewModel.alexaLoggedOutInner() {
    // Marks login as needed again, so the next legacy tile click starts a login.
    setAlexaAuthenticationNeeded(true)
    // Falls back to null when no default application could be fetched
    setVoiceAssistantApplication(getDefaultVoiceAssistantApplicationUseCase()?.successOrNull())
    updateUIState()
}
