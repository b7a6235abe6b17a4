/*
 * Holds the selected and supported voice assistants; isValid is true only when both have been set.
 */
package com.britetix.moments.gaialib.repositories.voiceui

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant

class VoiceAssistantInformation {
    var selectedAssistant: VoiceAssistant? = null
    var supportedAssistants: List<VoiceAssistant>? = null

    fun isValid(): Boolean {
        return selectedAssistant != null && supportedAssistants != null
    }
}
