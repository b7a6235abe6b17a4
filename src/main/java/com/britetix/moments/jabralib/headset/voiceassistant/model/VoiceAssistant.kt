/*
 * Listener for a session's interaction start, cancellation and release events.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.model

interface VoiceAssistant {
    fun onInteractionStarted()
    fun onInteractionCanceled()
    fun onSessionReleased()
}
