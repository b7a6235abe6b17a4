/*
 * Runs logoutAlexa on mainDispatcher and suspends until it has finished.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import kotlinx.coroutines.withContext

private suspend fun VoiceAssistantViewModel.logoutAlexaOnMainDispatcher() {
        withContext(mainDispatcher) {
            logoutAlexa()
        }
    }
