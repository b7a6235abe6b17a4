/*
 * Clears the Alexa authentication-needed flag, enables legacy Alexa, then refreshes the UI.
 */
package com.britetix.moments.ui.composev2.voiceassistant

internal suspend fun VoiceAssistantViewModel.alexaAuthorizedRelayAuthorizedInner() {
    setAlexaAuthenticationNeeded(false)
    enableAlexaLegacy()
    updateUIState()
}
