/*
 * Assigns googleBistoConnected after a successful Bisto connection check.
 */
package com.britetix.moments.ui.composev2.voiceassistant

internal fun VoiceAssistantViewModel.setGoogleBistoConnected(value: Boolean) {
    googleBistoConnected = value
}
