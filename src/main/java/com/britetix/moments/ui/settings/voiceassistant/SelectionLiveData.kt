/*
 * Exposes the voice assistant selection for the connected headset as LiveData, turning callbacks
 * from VoiceAssistantSelectionManager into SelectionState values. When an observer becomes active
 * it asks the manager for the headset's default assistant and applies it without storing it. Calls
 * through selectVoiceAssistant store a successful choice in VoiceAssistantRepository. For
 * GOOGLE_BISTO, ALEXA and ALEXAAMA a NotSupported result falls back to SYSTEM_DEFAULT, again
 * without storing. When no device is connected every entry point does nothing and the value stays
 * as it was.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.ui.settings.voiceassistant.model.SelectionState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

internal class SelectionLiveData(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
    private val voiceAssistantRepository: VoiceAssistantRepository
) : MutableLiveData<SelectionState>() {

    /**
     * Reapplies the headset's default assistant each time the LiveData gains an active observer,
     * passing storeSelection false so the repository is not written by this refresh.
     */
    override fun onActive() {
        super.onActive()
        deviceProvider.connectedDevice?.let {
            voiceAssistantSelectionManager.getDefaultVoiceAssistantApplication(it) { voiceAssistant ->
                selectVoiceAssistantInternal(voiceAssistant, false, false)
            }
        }
    }

    /**
     * Public entry point that always passes storeSelection true; userRequested only reaches the
     * Alexa and AlexaAMA error states, where it is carried inside the emitted state.
     */
    fun selectVoiceAssistant(voiceAssistant: VoiceAssistantApplication, userRequested: Boolean = false) {
        selectVoiceAssistantInternal(voiceAssistant, userRequested, true)
    }

    private fun selectVoiceAssistantInternal(
        voiceAssistant: VoiceAssistantApplication,
        userRequested: Boolean = false,
        storeSelection: Boolean = true
    ) {
        deviceProvider.connectedDevice?.let { headset ->
            voiceAssistantSelectionManager.selectVoiceAssistant(headset, voiceAssistant) { result ->
                when (voiceAssistant) {
                    // On success a second check against ALEXA sets the enabled flag:
                    // Enabled(false) only when that check returns AuthorizationNeeded, and
                    // Enabled(true) for any other result.
                    VoiceAssistantApplication.SYSTEM_DEFAULT -> {
                        when (result) {
                            is SelectionResult.Selected -> {
                                // The enabled flag is false while Alexa still needs authorization
                                voiceAssistantSelectionManager.checkSelectionConditions(
                                    VoiceAssistantApplication.ALEXA,
                                    headset
                                ) {
                                    value = SelectionState.Default.Enabled(
                                        it != SelectionResult.Error.Alexa.AuthorizationNeeded
                                    )
                                    // The store runs inside the ALEXA check callback, so the
                                    // preference is written only after that check has answered.
                                    if (storeSelection) {
                                        voiceAssistantRepository.setPreferencedVoiceAssistant(
                                            VoiceAssistantApplication.SYSTEM_DEFAULT
                                        )
                                    }
                                }
                            }
                            is SelectionResult.Error -> {
                                value = SelectionState.Default.Error
                            }
                        }
                    }
                    // Errors other than NotSupported leave the current value unchanged, so
                    // observers see no new state for them.
                    VoiceAssistantApplication.GOOGLE_BISTO -> {
                        if (result is SelectionResult.Selected) {
                            value = SelectionState.GoogleBisto.Enabled
                            if (storeSelection) {
                                voiceAssistantRepository.setPreferencedVoiceAssistant(VoiceAssistantApplication.GOOGLE_BISTO)
                            }
                        } else if (result is SelectionResult.Error.NotSupported) {
                            // The fallback never stores anything, and it ends because the
                            // SYSTEM_DEFAULT branch never recurses.
                            selectVoiceAssistantInternal(VoiceAssistantApplication.SYSTEM_DEFAULT, false, false)
                        }
                    }
                    // userRequested goes into AuthenticationNeeded, so observers can tell a user's
                    // tap from an automatic restore. Unlisted error types leave the value as it
                    // was.
                    VoiceAssistantApplication.ALEXA -> {
                        if (result is SelectionResult.Selected) {
                            value = SelectionState.Alexa.Enabled
                            if (storeSelection) {
                                voiceAssistantRepository.setPreferencedVoiceAssistant(VoiceAssistantApplication.ALEXA)
                            }
                        } else if (result is SelectionResult.Error.SdkError) {
                            value = SelectionState.Alexa.Error.SdkError
                        } else if (result is SelectionResult.Error.Alexa.AuthorizationNeeded) {
                            value = SelectionState.Alexa.Error.AuthenticationNeeded(userRequested)
                        } else if (result is SelectionResult.Error.NotSupported) {
                            selectVoiceAssistantInternal(VoiceAssistantApplication.SYSTEM_DEFAULT, false, false)
                        }
                    }
                    // Each AlexaAMA error gets its own state, and AppNeeded and FwuNeeded carry
                    // userRequested. NotSupported falls back to SYSTEM_DEFAULT as in the other
                    // branches.
                    VoiceAssistantApplication.ALEXAAMA -> {
                        if (result is SelectionResult.Selected) {
                            value = SelectionState.AlexaAMA.Enabled
                            if (storeSelection) {
                                voiceAssistantRepository.setPreferencedVoiceAssistant(VoiceAssistantApplication.ALEXAAMA)
                            }
                        } else if (result is SelectionResult.Error.SdkError) {
                            value = SelectionState.AlexaAMA.Error.SdkError
                        } else if (result is SelectionResult.Error.AlexaAMA.AppNotInstalled) {
                            value = SelectionState.AlexaAMA.Error.AppNeeded(userRequested)
                        } else if (result is SelectionResult.Error.AlexaAMA.FwuNeeded) {
                            value = SelectionState.AlexaAMA.Error.FwuNeeded(userRequested)
                        } else if (result is SelectionResult.Error.NotSupported) {
                            selectVoiceAssistantInternal(VoiceAssistantApplication.SYSTEM_DEFAULT, false, false)
                        }
                    }
                }
            }
        }
    }
}
