/*
 * Answers voice-assistant questions for the currently connected headset and holds one active
 * assistant session. Support checks combine the connected device's definition from HeadsetManager
 * with a feature query through FeatureSupportHandler. Default-application reads and writes,
 * registration and removal go through VoiceAssistantProxy. startSession stores the registered
 * session in onGoingSession, and startInteraction, endInteraction and endSession act on it, so
 * those calls only succeed after a successful startSession. Several calls switch to the injected
 * dispatcher, which defaults to Dispatchers.IO.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.handler

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.isAlexaSupported
import com.britetix.moments.jabralib.devices.definition.isAmaAlexaSupported
import com.britetix.moments.jabralib.devices.definition.isBistoSupported
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantSession
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantState
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.headset.voiceassistant.proxy.VoiceAssistantProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.DeviceFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class BritetixDeviceVoiceAssistantHandler(
    private val proxy: VoiceAssistantProxy,
    private val featureHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) :
    VoiceAssistantHandler {
    /**
     * Null until startSession succeeds; each later successful startSession replaces it, and a
     * failed one leaves the previous value in place.
     */
    private var onGoingSession: VoiceAssistantSession? = null

    override suspend fun getDefaultVoiceAssistantApplication(): Result<VoiceAssistantApplication> {
        // Passes the proxy's error through unchanged and rewraps a success with the same value.
        return when (val result = proxy.getDefaultVoiceAssistantApplication()) {
            is Result.Error -> {
                result
            }
            is Result.Success -> {
                Result.Success(result.value)
            }
        }
    }

    override suspend fun getIsAlexaAMASupported(): Result<Boolean> {
        return withContext(dispatcher) {
            val device = HeadsetManager.getConnectedDevice()
            // The definition check comes first, so a device whose definition rules out AMA answers
            // false without a feature query. With no connected device, the extension receives a
            // null definition.
            if (!device?.definition.isAmaAlexaSupported()) {
                return@withContext Result.Success(false)
            }

            return@withContext featureHandler.isFeatureSupported(DeviceFeature.AMASupport)
        }
    }

    override suspend fun getIsGoogleBistoConnected(): Result<Boolean> {
        return withContext(dispatcher) {
            proxy.isGoogleProfileConnected()
        }
    }

    override suspend fun getIsGoogleBistoSupported(): Result<Boolean> {
        return withContext(dispatcher) {
            val device = HeadsetManager.getConnectedDevice()
            // Same two-stage check as AMA: the definition gate, then the device feature query,
            // whose result, including errors, is returned as is.
            if (!device?.definition.isBistoSupported()) {
                return@withContext Result.Success(false)
            }

            return@withContext featureHandler.isFeatureSupported(DeviceFeature.GoogleBisto)
        }
    }

    override suspend fun getIsVoiceAssistantSupported(): Result<Boolean> {
        // Any null along this chain ends in UnsupportedException: no connected device, no feature
        // handler, or a result that successOrNull turns into null. Only a non-null value is
        // wrapped as success.
        return HeadsetManager.getConnectedDevice()?.featureSupportHandler?.isVoiceAssistantFeatureSupported()?.successOrNull()?.let {
            Result.Success(it)
        } ?: Result.Error(UnsupportedException())
    }

    override suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistantApplication>> {
        // Only an explicit "not supported" answer stops the lookup; an unknown answer continues.
        val isVASupported = getIsVoiceAssistantSupported().successOrNull()
        if (isVASupported == false) return Result.Error(UnsupportedException())

        // SYSTEM_DEFAULT is always first, followed by the others in a fixed order. A check that
        // fails is treated like "not supported". For example, if Bisto is supported, the AMA query
        // errors and Alexa is supported, the result is [SYSTEM_DEFAULT, GOOGLE_BISTO, ALEXA].
        val plugins = mutableListOf<VoiceAssistantApplication>()
        plugins.add(VoiceAssistantApplication.SYSTEM_DEFAULT)
        if (getIsGoogleBistoSupported().successOrNull() == true) {
            plugins.add(VoiceAssistantApplication.GOOGLE_BISTO)
        }
        if (getIsAlexaAMASupported().successOrNull() == true) {
            plugins.add(VoiceAssistantApplication.ALEXAAMA)
        }
        if (isAlexaSupported) {
            plugins.add(VoiceAssistantApplication.ALEXA)
        }

        return Result.Success(plugins)
    }

    override suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistantApplication): Result<WakewordState> {
        // Wakeword status is reported as unsupported for every application.
        return Result.Error(UnsupportedException())
    }

    override suspend fun setDefaultVoiceAssistantApplication(application: VoiceAssistantApplication): Result<Unit> {
        // The current default is read first, so a failed read returns its error without attempting
        // a write.
        return when (val result = proxy.getDefaultVoiceAssistantApplication()) {
            is Result.Error -> {
                result
            }
            is Result.Success -> {
                // If the requested application is already the default, no write is sent to the
                // proxy.
                if (result.value == application) {
                    Result.Success(Unit)
                } else {
                    proxy.setDefaultVoiceAssistantApplication(application)
                }
            }
        }
    }

    override suspend fun setVoiceAssistantWakewordStatus(wakewordState: WakewordState): Result<WakewordState> {
        return Result.Error(UnsupportedException())
    }

    override suspend fun subscribeToVoiceAssistantStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (
            voiceAssistantState: VoiceAssistantState
        ) -> Unit
    ) {
    }

    override suspend fun subscribeToVoiceAssistantWakewordStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (wakewordState: WakewordState) -> Unit
    ) {
    }

    override suspend fun unsubscribeToVoiceAssistantStateChanges(onChange: (voiceAssistantState: VoiceAssistantState) -> Unit) {
    }

    override suspend fun unsubscribeToVoiceAssistantWakewordStateChanges(onChange: (wakewordState: WakewordState) -> Unit) {
    }

    /**
     * A getter rather than a stored value, so each access reads whichever device is connected at
     * that moment.
     */
    private val isAlexaSupported get() = HeadsetManager.getConnectedDevice()?.definition.isAlexaSupported()

    override suspend fun startSession(application: VoiceAssistantApplication, voiceAssistant: VoiceAssistant): Result<Unit> {
        return withContext(dispatcher) {
            // Registration returns the session that the interaction and end calls operate on.
            when (val result = proxy.registerAsVoiceAssistantApplication(application, voiceAssistant)) {
                is Result.Error -> {
                    result
                }
                is Result.Success -> {
                    onGoingSession = result.value
                    Result.Success(Unit)
                }
            }
        }
    }

    override suspend fun startInteraction(): Result<Unit> {
        return withContext(dispatcher) {
            // The session's own result is returned; only a missing session produces
            // NoOngoingSessionException.
            onGoingSession?.startInteraction() ?: Result.Error(VoiceAssistantHandler.NoOngoingSessionException())
        }
    }

    override suspend fun endInteraction(): Result<Unit> {
        return withContext(dispatcher) {
            onGoingSession?.endInteraction() ?: Result.Error(VoiceAssistantHandler.NoOngoingSessionException())
        }
    }

    override suspend fun endSession(voiceAssistant: VoiceAssistant): Result<Unit> {
        return withContext(dispatcher) {
            // Removal through the proxy runs before the session check, even when no session
            // exists, and its result is discarded. The returned value comes only from the
            // session's endSession or the missing-session error.
            proxy.removeVoiceAssistantApplication(voiceAssistant)
            onGoingSession?.endSession() ?: Result.Error(VoiceAssistantHandler.NoOngoingSessionException())
        }
    }
}
