/*
 * Keeps the voice assistant selection for the connected headset as an observable SelectionState.
 * Whenever it gains an active observer, it re-applies the stored preference, or SYSTEM_DEFAULT
 * when none is stored, and callers can ask for another assistant through selectVoiceAssistant.
 * Both paths go through selectVoiceAssistantInternal. That method asks
 * VoiceAssistantSelectionManager to switch and turns the asynchronous result into the state for
 * that assistant. A successful choice is written back to VoiceAssistantRepository unless the call
 * only restores a saved preference, and an unsupported Alexa or Baidu choice falls back to
 * SYSTEM_DEFAULT.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication.ALEXA
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication.BAIDU
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication.SYSTEM_DEFAULT
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult.Error
import com.britetix.moments.ui.moments.settings.voiceassistant.model.SelectionState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class SelectionLiveData(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
    private val voiceAssistantRepository: VoiceAssistantRepository
) : MutableLiveData<SelectionState>() {

    /**
     * This is the entry for explicit choices. It leaves storeSelection at true, so a successful
     * switch replaces the stored preference.
     */
    fun selectVoiceAssistant(voiceAssistant: VoiceAssistantApplication, userRequested: Boolean = false) {
        selectVoiceAssistantInternal(voiceAssistant, userRequested)
    }

    /**
     * Runs when the LiveData gains an active observer. With no connected device nothing is
     * selected and the previous value stays. storeSelection is false because the assistant came
     * from the repository already.
     */
    override fun onActive() {
        super.onActive()
        deviceProvider.connectedDevice?.let {
            voiceAssistantRepository.getPreferredVoiceAssistant()?.let { preferredVoiceAssistant ->
                selectVoiceAssistantInternal(preferredVoiceAssistant, false, false)
            } ?: run {
                selectVoiceAssistantInternal(SYSTEM_DEFAULT, false, false)
            }
        }
    }

    private fun selectVoiceAssistantInternal(
        voiceAssistant: VoiceAssistantApplication,
        userRequested: Boolean = false,
        storeSelection: Boolean = true
    ) {
        // Without a connected device the request is dropped and no state is emitted. value is set
        // inside the manager's callback, and LiveData allows setValue only on the main thread, so
        // the callback must arrive there.
        deviceProvider.connectedDevice?.let { device ->
            voiceAssistantSelectionManager.selectVoiceAssistant(
                device,
                voiceAssistant,
                userRequested
            ) { selectionResult ->
                when (voiceAssistant) {
                    ALEXA -> {
                        when (selectionResult) {
                            is SelectionResult.Selected -> {
                                value = SelectionState.Alexa.Enabled
                                // Saved only after the manager reports Selected, so a failed
                                // attempt never replaces the stored preference.
                                if (storeSelection) {
                                    voiceAssistantRepository.setPreferencedVoiceAssistant(ALEXA)
                                }
                            }
                            is Error.Alexa.AuthorizationNeeded -> value = SelectionState.Alexa.Error.AuthenticationNeeded(
                                userRequested
                            )
                            is Error.SdkError -> value = SelectionState.Alexa.Error.SdkError
                            is Error.NotSupported -> {
                                // Switches to SYSTEM_DEFAULT without storing it, so the saved
                                // preference is kept. This cannot loop: for SYSTEM_DEFAULT every
                                // Error, NotSupported included, becomes
                                // SelectionState.Default.Error.
                                selectVoiceAssistantInternal(SYSTEM_DEFAULT, false, false)
                            }
                        }
                    }
                    BAIDU -> {
                        when (selectionResult) {
                            is SelectionResult.Selected -> {
                                value = SelectionState.Baidu.Enabled
                                if (storeSelection) {
                                    voiceAssistantRepository.setPreferencedVoiceAssistant(BAIDU)
                                }
                            }
                            is Error.Baidu.AppNotInstalled -> {
                                value = SelectionState.Baidu.Error.AppNeeded(userRequested)
                            }
                            is Error.Baidu.FwuNeeded -> {
                                value = SelectionState.Baidu.Error.FwuNeeded(userRequested)
                            }
                            is Error.SdkError -> {
                                value = SelectionState.Baidu.Error.SdkError
                            }
                            is Error.NotSupported -> {
                                selectVoiceAssistantInternal(SYSTEM_DEFAULT, false, false)
                            }
                        }
                    }
                    SYSTEM_DEFAULT -> {
                        when (selectionResult) {
                            is SelectionResult.Selected -> {
                                // Default needs a second asynchronous check of Alexa's conditions
                                // before any state is emitted. The flag is false only when that
                                // check returns Error.Alexa.AuthorizationNeeded and true for every
                                // other outcome, other errors included.
                                voiceAssistantSelectionManager.checkSelectionConditions(
                                    ALEXA,
                                    device
                                ) { alexaSelectionResult ->
                                    value = SelectionState.Default.Enabled(
                                        alexaSelectionResult != Error.Alexa.AuthorizationNeeded
                                    )
                                    // Stored only inside the Alexa check's callback, so nothing is
                                    // saved if that callback never fires.
                                    if (storeSelection) {
                                        voiceAssistantRepository.setPreferencedVoiceAssistant(
                                            SYSTEM_DEFAULT
                                        )
                                    }
                                }
                            }
                            is Error -> value = SelectionState.Default.Error
                        }
                    }
                }
            }
        }
    }
}
