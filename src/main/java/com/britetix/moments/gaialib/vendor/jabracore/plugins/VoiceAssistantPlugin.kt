/*
 * Declares the voice assistant requests a plugin offers: two status queries for a given assistant
 * and one wakeword setter, none of which return a value.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

interface VoiceAssistantPlugin {
    fun getAssistantWakewordStatus(voiceAssistant: VoiceAssistant)
    fun getSpecifiedVoiceAssistantStatus(voiceAssistant: VoiceAssistant)

    fun setAssistantWakewordStatus(wakewordStatus: WakewordStatus)
}
