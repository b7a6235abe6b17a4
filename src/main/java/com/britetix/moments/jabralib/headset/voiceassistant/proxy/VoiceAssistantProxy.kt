/*
 * Declares what a headset must offer a voice assistant integration: reading and setting the
 * default application, checking Google profile and Alexa AMA availability, and registering or
 * removing an assistant. Failures come back as Result values rather than thrown exceptions.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.proxy

import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantSession
import com.britetix.moments.jabralib.util.Result

interface VoiceAssistantProxy {
    suspend fun getDefaultVoiceAssistantApplication(): Result<VoiceAssistantApplication>
    suspend fun isGoogleProfileConnected(): Result<Boolean>
    suspend fun isAlexaAMASupported(): Result<Boolean>
    suspend fun registerAsVoiceAssistantApplication(
        application: VoiceAssistantApplication,
        voiceAssistant: VoiceAssistant
    ): Result<VoiceAssistantSession>
    fun removeVoiceAssistantApplication(voiceAssistant: VoiceAssistant)
    suspend fun setDefaultVoiceAssistantApplication(application: VoiceAssistantApplication): Result<Unit>
    /**
     * Puts the unmatched raw id into its message.
     */
    class UnknownVoiceAssistantException(voiceAssistantId: Byte) :
        Exception("Unknown voice assistant id ($voiceAssistantId)")
}
