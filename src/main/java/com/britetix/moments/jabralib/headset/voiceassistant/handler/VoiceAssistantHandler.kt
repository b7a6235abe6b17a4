/*
 * Suspending contract for querying and controlling a headset's voice assistants, where each query
 * or command returns a Result instead of throwing. A caller checks which applications are
 * supported and picks one. It then opens a session bound to a VoiceAssistant listener, starts and
 * ends interactions within it, and closes it with endSession. State and wakeword changes reach
 * callers through subscribe calls, which are paired with unsubscribe calls that take only the
 * callback.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.handler

import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantState
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.util.Result

interface VoiceAssistantHandler {
    suspend fun getIsVoiceAssistantSupported(): Result<Boolean>
    suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistantApplication>>
    suspend fun getDefaultVoiceAssistantApplication(): Result<VoiceAssistantApplication?>
    suspend fun setDefaultVoiceAssistantApplication(application: VoiceAssistantApplication): Result<Unit>
    suspend fun getIsGoogleBistoSupported(): Result<Boolean>
    suspend fun getIsAlexaAMASupported(): Result<Boolean>
    suspend fun getIsGoogleBistoConnected(): Result<Boolean>
    /**
     * The VoiceAssistant here is the model package's listener, per the imports, not the same-named
     * interface in the parent package.
     */
    suspend fun startSession(application: VoiceAssistantApplication, voiceAssistant: VoiceAssistant): Result<Unit>
    suspend fun startInteraction(): Result<Unit>
    suspend fun endInteraction(): Result<Unit>
    suspend fun endSession(voiceAssistant: VoiceAssistant): Result<Unit>

    suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistantApplication): Result<WakewordState>
    /**
     * onChange receives each new VoiceAssistantState.
     */
    suspend fun subscribeToVoiceAssistantStateChanges(voiceAssistant: VoiceAssistantApplication, onChange: (VoiceAssistantState) -> Unit)
    /**
     * Takes only the callback, so callers should keep and pass the same function instance they
     * gave when subscribing.
     */
    suspend fun unsubscribeToVoiceAssistantStateChanges(onChange: (VoiceAssistantState) -> Unit)
    suspend fun setVoiceAssistantWakewordStatus(wakewordState: WakewordState): Result<WakewordState>
    suspend fun subscribeToVoiceAssistantWakewordStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (WakewordState) -> Unit
    )

    /**
     * Like the state variant, this is matched by callback alone, so hold on to the subscribed
     * function reference.
     */
    suspend fun unsubscribeToVoiceAssistantWakewordStateChanges(onChange: (WakewordState) -> Unit)

    class NoOngoingSessionException : Exception("No ongoing voice assistant session")
}
