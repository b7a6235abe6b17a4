/*
 * Switches to the main dispatcher, then runs the authorized-Alexa handling there.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import kotlinx.coroutines.withContext

private suspend fun VoiceAssistantViewModel.alexaAuthorizedRelayOnAuthorized() {
    withContext(mainDispatcher) {
        alexaAuthorizedRelayAuthorizedInner()
    }
}
