/*
 * Holds the data behind the voice assistant settings screen: three live data streams for the
 * current selection, which assistants to display, and the connected device, plus commands that
 * change the selection. Selection and Alexa sign-out go through VoiceAssistantSelectionManager.
 * The selection commands write their outcome into selectionLiveData, so observers see those
 * changes through that one stream.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepository
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DeviceState
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DisplayState
import com.britetix.moments.ui.moments.settings.voiceassistant.model.SelectionState
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class VoiceAssistantSelectionDataProvider(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
    offlineAssetsRepository: OfflineAssetsRepository
) {
    /**
     * The assistants handed to AvailabilityLiveData; these are the same three applications that
     * VoiceAssistantSelectionManager routes to condition objects.
     */
    private val voiceAssistants = listOf(
        VoiceAssistantApplication.SYSTEM_DEFAULT,
        VoiceAssistantApplication.ALEXA,
        VoiceAssistantApplication.BAIDU
    )

    val selectionLiveData: LiveData<SelectionState> =
        SelectionLiveData(deviceProvider, voiceAssistantSelectionManager, voiceAssistantRepository)

    val availabilityLiveData: LiveData<DisplayState> =
        AvailabilityLiveData(
            deviceProvider,
            voiceAssistantSelectionManager, voiceAssistants
        )

    val deviceLiveData: LiveData<DeviceState> = DeviceLiveData(deviceProvider, offlineAssetsRepository)

    /**
     * Casts to SelectionLiveData to reach its own selectVoiceAssistant, passing true as the second
     * argument; the setters below write to that same object through MutableLiveData.
     */
    fun selectVoiceAssistant(voiceAssistant: VoiceAssistantApplication) {
        (selectionLiveData as SelectionLiveData).selectVoiceAssistant(voiceAssistant, true)
    }

    /**
     * Observers get SignedOut whether the sign-out succeeded or failed, because the manager calls
     * back in both cases.
     */
    fun requestAlexaSignout() {
        voiceAssistantSelectionManager.requestAlexaSignout {
            (selectionLiveData as MutableLiveData<SelectionState>).setValue(SelectionState.Alexa.SignedOut)
        }
    }

    /**
     * Same sign-out as requestAlexaSignout, but it publishes AuthenticationNeeded with
     * userRequested false instead of SignedOut.
     */
    fun removeAvsCredentials() {
        voiceAssistantSelectionManager.requestAlexaSignout {
            (selectionLiveData as MutableLiveData<SelectionState>).setValue(
                SelectionState.Alexa.Error.AuthenticationNeeded(
                    userRequested = false
                )
            )
        }
    }

    /**
     * Sets the state directly, without calling the manager or the repository.
     */
    fun setAlexaAuthenticating() {
        (selectionLiveData as MutableLiveData<SelectionState>).setValue(SelectionState.Alexa.Authenticating)
    }

    /**
     * The flag is stored per device id; with no connected device nothing is saved.
     */
    fun setVoiceAssistantSetupSkipped(skipped: Boolean) {
        deviceProvider.connectedDevice?.also {
            voiceAssistantRepository.setVoiceAssistanceSetupSkipped(it.id, skipped)
        }
    }
}
