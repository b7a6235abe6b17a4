/*
 * Logs into Alexa while authentication is needed; otherwise enables legacy Alexa directly.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private suspend fun VoiceAssistantViewModel.alexaLegacyTileClickedInner() {
    if (isAlexaAuthenticationNeeded()) {
        logIntoAlexa()
    } else {
        enableAlexaLegacy()
    }
}
