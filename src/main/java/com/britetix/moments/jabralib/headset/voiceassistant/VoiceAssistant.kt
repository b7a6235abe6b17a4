/*
 * Declares callbacks for interaction start, interaction cancellation and session release.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

interface VoiceAssistant {
    fun onInteractionStarted()
    fun onInteractionCanceled()
    fun onSessionReleased()
}
