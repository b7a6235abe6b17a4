/*
 * Declares the voice assistant operations offered to callers, on top of those of WakewordManager.
 * Every operation reports asynchronously, either through a Boolean callback or, when reading the
 * current assistant, through separate success and error-message callbacks.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

import com.britetix.moments.jabralib.headset.voiceassistant.BritetixSdkVoiceAssistantManager.VoiceAssistantControlListener
import com.britetix.moments.jabralib.headset.wakeword.WakewordManager

interface VoiceAssistantManager : WakewordManager {

    fun areVoiceAssistantFeaturesAvailable(callback: (Boolean) -> Unit)

    fun setVoiceAssistantApplication(voiceAssistant: VoiceAssistantApplication, callback: (Boolean) -> Unit)

    fun getVoiceAssistantApplication(onProvided: (VoiceAssistantApplication) -> Unit, onError: (String) -> Unit)

    fun addVoiceAssistantControlListener(voiceAssistant: VoiceAssistantApplication, voiceAssistantControlListener: VoiceAssistantControlListener, callback: (Boolean) -> Unit)

    fun removeVoiceAssistantControlListener(callback: (Boolean) -> Unit)

    fun startSession(callback: (Boolean) -> Unit)

    fun endSession(callback: (Boolean) -> Unit)
}
