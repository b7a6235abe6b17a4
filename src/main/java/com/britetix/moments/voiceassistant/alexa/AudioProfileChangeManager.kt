/*
 * Bridges headset audio profile notifications into the interface the Alexa SCO connection manager
 * expects. Registration wraps the Alexa-side listener and callback in headset-library adapters and
 * hands both to HeadsetManager. Each profile change is mapped from the headset enum to the Alexa
 * Profile enum before forwarding, while error strings pass through unchanged.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.alexalib.audio.recording.AlexaScoConnectionManager
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.audioprofile.AudioProfileEvent
import com.britetix.moments.jabralib.headset.audioprofile.AudioProfileManager

class AudioProfileChangeManager : AlexaScoConnectionManager.AudioProfileChangeProvider {
    override fun registerForAudioProfileChange(
        listener: AlexaScoConnectionManager.AudioProfileListener,
        callback: AlexaScoConnectionManager.AudioProfileCallback
    ) {
        // A new pair of adapter objects is created on every call, and this class keeps no
        // reference to either of them.
        HeadsetManager.registerForAudioProfileChange(
            object : AudioProfileManager.Listener {
                override fun onAudioProfileChange(profile: AudioProfileEvent) {
                    listener.onAudioProfileChange(profile.toAlexaAudioProfileEvent())
                }

                override fun onError(error: String) {
                    listener.onError(error)
                }
            },
            object : AudioProfileManager.Callback {
                // This callback only relays the outcome of the registration itself. Ongoing
                // profile events travel through the listener above.
                override fun onListenerAdded() {
                    callback.onListenerAdded()
                }

                override fun onError(error: String) {
                    callback.onError(error)
                }
            }
        )
    }

    override fun unregisterFromAudioProfileChange(listener: AlexaScoConnectionManager.AudioProfileListener) {
        // Intentionally does nothing.
    }

    /**
     * This is a when expression used as a value, so it must cover every AudioProfileEvent
     * constant. A2DP maps to A2DP and SCO maps to SCO, and a new constant would stop this from
     * compiling.
     */
    private fun AudioProfileEvent.toAlexaAudioProfileEvent() = when (this) {
        AudioProfileEvent.A2DP -> AlexaScoConnectionManager.AudioProfileManager.Profile.A2DP
        AudioProfileEvent.SCO -> AlexaScoConnectionManager.AudioProfileManager.Profile.SCO
    }
}
