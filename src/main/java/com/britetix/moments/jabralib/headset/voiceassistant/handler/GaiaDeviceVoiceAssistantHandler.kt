/*
 * Adapts a GaiaDevice's voice-assistant calls to the VoiceAssistantHandler interface by
 * translating between the device's assistant types and statuses and the library's application and
 * state models. Lookups of supported assistants fill an in-memory list. The Google Bisto and Alexa
 * AMA support checks reuse that list and query the device only while it is empty. Each
 * subscription wraps the caller's callback in a device-level listener and stores that listener in
 * a map keyed by the callback, so unsubscribing with the same callback removes the exact listener
 * that was registered. The interaction and session methods report success without contacting the
 * device.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistant
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantState
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asBritetixResult
import com.britetix.sdk.api.DeviceFeature
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant as VoiceAssistantType

class GaiaDeviceVoiceAssistantHandler(private val gaiaDevice: GaiaDevice, private val featureSupportHandler: FeatureSupportHandler) : VoiceAssistantHandler {
    /**
     * Only getSupportedVoiceAssistant writes this list, and it clears the list before each refill.
     * If the device reports no mappable assistants, the list stays empty and the support checks
     * query the device again on every call.
     */
    private val cachedSupportedVoiceAssistants = mutableListOf<VoiceAssistantApplication>()

    /**
     * Kotlin lambdas compare by identity, so unsubscribing needs the same callback instance that
     * was passed to subscribe in order to find its wrapper.
     */
    private var voiceAssistantStateListeners = mutableMapOf<(VoiceAssistantState) -> Unit, (VoiceAssistantStatus) -> Unit>()
    /**
     * Works like the state-listener map, but holds the wrappers for wakeword updates.
     */
    private var voiceAssistantWakewordStateListeners = mutableMapOf<(WakewordState) -> Unit, (WakewordStatus) -> Unit>()

    /**
     * Like the three session methods below, this returns success without any device call.
     */
    override suspend fun startInteraction(): Result<Unit> {
        return Result.Success(Unit)
    }

    override suspend fun endInteraction(): Result<Unit> {
        return Result.Success(Unit)
    }

    override suspend fun startSession(application: VoiceAssistantApplication, voiceAssistant: VoiceAssistant): Result<Unit> {
        return Result.Success(Unit)
    }

    override suspend fun endSession(voiceAssistant: VoiceAssistant): Result<Unit> {
        return Result.Success(Unit)
    }

    override suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistantApplication>> {
        // Both fold branches return from the function directly, so the value of fold itself is
        // never used.
        gaiaDevice.getSupportedVoiceAssistant().fold(
            onSuccess = { supportedVoiceAssistants ->
                cachedSupportedVoiceAssistants.clear()
                supportedVoiceAssistants.forEach { voiceAssistant ->
                    when (voiceAssistant) {
                        VoiceAssistantType.NONE -> cachedSupportedVoiceAssistants.add(VoiceAssistantApplication.SYSTEM_DEFAULT)
                        VoiceAssistantType.AMA -> cachedSupportedVoiceAssistants.add(VoiceAssistantApplication.ALEXAAMA)
                        VoiceAssistantType.GAA -> cachedSupportedVoiceAssistants.add(VoiceAssistantApplication.GOOGLE_BISTO)
                        else -> // Skip reserved types
                            Unit
                    }
                }
                return Result.Success(cachedSupportedVoiceAssistants)
            },
            onFailure = {
                return Result.Error(it.message ?: "Unexpected error")
            },
        )
    }

    override suspend fun getDefaultVoiceAssistantApplication(): Result<VoiceAssistantApplication> {
        // For reserved types, the else branch returns UnsupportedException straight from the
        // function, so Result.Success is never built around them.
        gaiaDevice.getSelectedVoiceAssistant().fold(
            onSuccess = { voiceAssistant ->
                return Result.Success(
                    when (voiceAssistant) {
                        VoiceAssistantType.NONE -> VoiceAssistantApplication.SYSTEM_DEFAULT
                        VoiceAssistantType.AMA -> VoiceAssistantApplication.ALEXAAMA
                        VoiceAssistantType.GAA -> VoiceAssistantApplication.GOOGLE_BISTO
                        else -> return Result.Error(UnsupportedException())
                    },
                )
            },
            onFailure = {
                return Result.Error(it.message ?: "Unexpected error")
            },
        )
    }

    override suspend fun setDefaultVoiceAssistantApplication(application: VoiceAssistantApplication): Result<Unit> {
        // ALEXA has no device counterpart, so it returns UnsupportedException before
        // setSelectedVoiceAssistant is called. Because the when lists all four applications, it
        // needs no else branch.
        return gaiaDevice.setSelectedVoiceAssistant(
            when (application) {
                VoiceAssistantApplication.SYSTEM_DEFAULT -> VoiceAssistantType.NONE
                VoiceAssistantApplication.ALEXAAMA -> VoiceAssistantType.AMA
                VoiceAssistantApplication.GOOGLE_BISTO -> VoiceAssistantType.GAA
                VoiceAssistantApplication.ALEXA -> return Result.Error(UnsupportedException())
            },
        ).asBritetixResult()
    }

    override suspend fun getIsVoiceAssistantSupported(): Result<Boolean> {
        // If successOrNull yields null, the call returns a generic error and the lookup's own
        // error message is lost. Otherwise the Boolean passes through unchanged.
        return Result.Success(
            featureSupportHandler.isFeatureSupported(DeviceFeature.VoiceAssistant)
                .successOrNull() ?: return Result.Error("Unknown error"),
        )
    }

    override suspend fun getIsGoogleBistoSupported(): Result<Boolean> {
        // A failed feature lookup is reported as false rather than as an error. A successful
        // lookup continues whatever Boolean it carries.
        when (val result = featureSupportHandler.isFeatureSupported(DeviceFeature.VoiceAssistant)) {
            is Result.Success -> { /* do nothing if success */ }
            is Result.Error -> return Result.Success(false)
        }
        // The result of the refill is ignored. If the device call fails, the list stays empty and
        // the check below returns false.
        if (cachedSupportedVoiceAssistants.isEmpty()) {
            getSupportedVoiceAssistant()
        }
        return Result.Success(cachedSupportedVoiceAssistants.contains(VoiceAssistantApplication.GOOGLE_BISTO))
    }

    override suspend fun getIsGoogleBistoConnected(): Result<Boolean> {
        when (val result = featureSupportHandler.isFeatureSupported(DeviceFeature.VoiceAssistant)) {
            is Result.Success -> { /* do nothing if success */ }
            is Result.Error -> return Result.Success(false)
        }
        // Any device failure reads as not connected, and only the CONNECTED status yields true.
        gaiaDevice.getVoiceAssistantConnectionStatus(VoiceAssistantType.GAA).fold(
            onSuccess = { status ->
                return Result.Success(status.status == VoiceAssistantStatus.Status.CONNECTED)
            },
            onFailure = {
                return Result.Success(false)
            },
        )
    }

    /**
     * Follows the same steps as the Bisto check, but looks for ALEXAAMA in the cached list.
     */
    override suspend fun getIsAlexaAMASupported(): Result<Boolean> {
        when (val result = featureSupportHandler.isFeatureSupported(DeviceFeature.VoiceAssistant)) {
            is Result.Success -> { /* do nothing if success */ }
            is Result.Error -> return Result.Success(false)
        }
        if (cachedSupportedVoiceAssistants.isEmpty()) {
            getSupportedVoiceAssistant()
        }
        return Result.Success(cachedSupportedVoiceAssistants.contains(VoiceAssistantApplication.ALEXAAMA))
    }

    override suspend fun subscribeToVoiceAssistantStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (VoiceAssistantState) -> Unit,
    ) {
        // The wrapper forwards only GAA or AMA updates that carry a status id. For example, GAA
        // with an id becomes GOOGLE_BISTO plus Status.fromId(id). NONE, reserved types and null
        // statuses are dropped silently. The voiceAssistant argument does not filter events.
        voiceAssistantStateListeners[onChange] = { voiceAssistantState ->
            val app = when (voiceAssistantState.voiceAssistant) {
                VoiceAssistantType.GAA -> VoiceAssistantApplication.GOOGLE_BISTO
                VoiceAssistantType.AMA -> VoiceAssistantApplication.ALEXAAMA
                else -> null
            }

            val id = voiceAssistantState.status?.id

            if (app != null && id != null) {
                onChange(
                    VoiceAssistantState(
                        app,
                        VoiceAssistantState.Status.fromId(id),
                    ),
                )
            }
        }
        // Reading back the wrapper stored just above ensures the device holds the same object that
        // unsubscribe later looks up.
        gaiaDevice.addVoiceAssistantConnectionStatusListener(voiceAssistantStateListeners[onChange]!!)
    }

    override suspend fun unsubscribeToVoiceAssistantStateChanges(onChange: (VoiceAssistantState) -> Unit) {
        // A callback that was never subscribed finds no wrapper, so no device call is made.
        voiceAssistantStateListeners[onChange]?.let {
            gaiaDevice.removeVoiceAssistantConnectionStatusListener(it)
        }
        voiceAssistantStateListeners.remove(onChange)
    }

    override suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistantApplication): Result<WakewordState> {
        // Only ALEXAAMA has a device wakeword type. Every other application returns an error
        // without querying the device.
        val voiceAssistantType = when (voiceAssistant) {
            VoiceAssistantApplication.ALEXAAMA -> VoiceAssistantType.AMA
            else -> null
        } ?: return Result.Error("Unsupported or unknown assistant")

        // A non-AMA answer or a null status makes getWakewordState return null, and that null is
        // turned into an error result.
        gaiaDevice.getVoiceAssistantWakewordStatus(voiceAssistantType).fold(
            onSuccess = { wakewordStatus ->
                return Result.Success(getWakewordState(wakewordStatus) ?: return Result.Error("Unsupported or unknown assistant"))
            },
            onFailure = { return Result.Error(it.message ?: "Unknown error") },
        )
    }

    override suspend fun subscribeToVoiceAssistantWakewordStateChanges(
        voiceAssistant: VoiceAssistantApplication,
        onChange: (WakewordState) -> Unit,
    ) {
        // Applies the same mapping and filtering as the state wrapper, then builds a WakewordState
        // from Status.fromId.
        voiceAssistantWakewordStateListeners[onChange] = { wakewordStatus ->
            val app = when (wakewordStatus.voiceAssistant) {
                VoiceAssistantType.GAA -> VoiceAssistantApplication.GOOGLE_BISTO
                VoiceAssistantType.AMA -> VoiceAssistantApplication.ALEXAAMA
                else -> null
            }

            val id = wakewordStatus.status?.id

            if (app != null && id != null) {
                onChange(
                    WakewordState(
                        app,
                        WakewordState.Status.fromId(id),
                    ),
                )
            }
        }
        gaiaDevice.addVoiceAssistantWakewordStatusListener(voiceAssistantWakewordStateListeners[onChange]!!)
    }

    override suspend fun unsubscribeToVoiceAssistantWakewordStateChanges(onChange: (WakewordState) -> Unit) {
        voiceAssistantWakewordStateListeners[onChange]?.let {
            gaiaDevice.removeVoiceAssistantWakewordStatusListener(it)
        }
        voiceAssistantWakewordStateListeners.remove(onChange)
    }

    override suspend fun setVoiceAssistantWakewordStatus(wakewordState: WakewordState): Result<WakewordState> {
        // A state for an application other than ALEXAAMA, or one with a null status, fails here
        // before the device is contacted.
        val status = getWakewordStatus(wakewordState) ?: return Result.Error("Unknown error")
        // On success, the returned state is rebuilt from the status that was sent, not read back
        // from the device.
        gaiaDevice.setVoiceAssistantWakewordStatus(status).fold(
            onSuccess = {
                return Result.Success(getWakewordState(status) ?: return Result.Error("Unknown error"))
            },
            onFailure = { return Result.Error(it.message ?: "Unknown error") },
        )
    }

    /**
     * Only AMA is mapped. A null status uses return inside the expression body, so the whole
     * function yields null.
     */
    private fun getWakewordState(wakewordStatus: WakewordStatus): WakewordState? =
        when (wakewordStatus.voiceAssistant) {
            VoiceAssistantType.AMA -> {
                val voiceAssistantApplication = VoiceAssistantApplication.ALEXAAMA
                val status = when (wakewordStatus.status) {
                    WakewordStatus.Status.NOT_SUPPORTED -> WakewordState.Status.NOT_SUPPORTED
                    WakewordStatus.Status.OFF -> WakewordState.Status.OFF
                    WakewordStatus.Status.ON -> WakewordState.Status.ON
                    null -> return null
                }

                WakewordState(voiceAssistantApplication, status)
            }

            else -> null
        }

    /**
     * Inverse of getWakewordState. For example, WakewordState(ALEXAAMA, ON) becomes
     * WakewordStatus(AMA, ON), and feeding that back through getWakewordState returns the original
     * state.
     */
    private fun getWakewordStatus(wakewordState: WakewordState): WakewordStatus? =
        when (wakewordState.voiceAssistant) {
            VoiceAssistantApplication.ALEXAAMA -> {
                val voiceAssistantApplication = VoiceAssistantType.AMA

                val status = when (wakewordState.status) {
                    WakewordState.Status.NOT_SUPPORTED -> WakewordStatus.Status.NOT_SUPPORTED
                    WakewordState.Status.OFF -> WakewordStatus.Status.OFF
                    WakewordState.Status.ON -> WakewordStatus.Status.ON
                    null -> return null
                }

                WakewordStatus(voiceAssistantApplication, status)
            }

            else -> null
        }
}
