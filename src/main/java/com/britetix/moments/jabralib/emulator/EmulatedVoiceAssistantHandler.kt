/*
 * Answers voice assistant requests with errors, except for the list of supported applications,
 * which is fixed, and the subscription calls, which do nothing. Callers therefore get an error
 * when asking whether any voice assistant is supported, yet receive a two-entry list when asking
 * which ones are.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.voiceassistant.handler.VoiceAssistantHandler
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.util.Result

internal class EmulatedVoiceAssistantHandler : VoiceAssistantHandler {

    /**
     * Session and interaction calls all fail the same way, so no state is kept between
     * startSession, startInteraction and their matching end calls.
     */
    override suspend fun endInteraction(): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun endSession(voiceAssistant: VoiceAssistant): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getDefaultVoiceAssistantApplication(): Result<VoiceAssistantApplication> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * Each support and connection query returns an error instead of Success(false), so callers
     * take their failure path rather than reading a false.
     */
    override suspend fun getIsAlexaAMASupported(): Result<Boolean> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getIsGoogleBistoConnected(): Result<Boolean> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getIsGoogleBistoSupported(): Result<Boolean> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getIsVoiceAssistantSupported(): Result<Boolean> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistantApplication>> {
        // The order is fixed, SYSTEM_DEFAULT first and then ALEXAAMA, and the list is rebuilt on
        // each call.
        return Result.Success(listOf(VoiceAssistantApplication.SYSTEM_DEFAULT, VoiceAssistantApplication.ALEXAAMA))
    }

    /**
     * Wakeword reads and writes both fail, and the setter does not echo back the requested state.
     */
    override suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistantApplication): Result<WakewordState> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setDefaultVoiceAssistantApplication(application: VoiceAssistantApplication): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setVoiceAssistantWakewordStatus(wakewordState: WakewordState): Result<WakewordState> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun startInteraction(): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun startSession(application: VoiceAssistantApplication, voiceAssistant: VoiceAssistant): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * Neither subscription keeps its callback, so onChange is never called and the matching
     * unsubscribe has nothing to remove.
     */
    override suspend fun subscribeToVoiceAssistantStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantState) -> Unit,
    ) {
    }

    override suspend fun subscribeToVoiceAssistantWakewordStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (WakewordState) -> Unit,
    ) {
    }

    override suspend fun unsubscribeToVoiceAssistantStateChanges(onChange: (com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantState) -> Unit) {
    }

    override suspend fun unsubscribeToVoiceAssistantWakewordStateChanges(onChange: (WakewordState) -> Unit) {
    }
}
