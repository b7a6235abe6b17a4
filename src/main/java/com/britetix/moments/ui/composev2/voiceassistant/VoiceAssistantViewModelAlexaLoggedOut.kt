/*
 * Runs the logged-out Alexa handling on the main dispatcher.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import kotlinx.coroutines.withContext

private suspend fun VoiceAssistantViewModel.alexaAuthorizedRelayOnLoggedOut() {
    withContext(mainDispatcher) {
        alexaLoggedOutInner()
    }
}
