/*
 * Publishes which voice assistant option the screen should show, based on display checks against
 * the connected device. Each time it gains an active observer, it checks every assistant in the
 * given list. Each check's callback may set a new DisplayState, so with several assistants the
 * remaining value is whatever the last callback set. With no connected device, no check runs and
 * the value stays as it was.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DisplayState

class AvailabilityLiveData(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
    private val voiceAssistants: List<VoiceAssistantApplication>,
) : MutableLiveData<DisplayState>() {

    override fun onActive() {
        super.onActive()
        voiceAssistants.forEach { checkAvailability(it) }
    }

    /**
     * Can also be called directly to recheck a single assistant.
     */
    fun checkAvailability(voiceAssistant: VoiceAssistantApplication) {
        deviceProvider.connectedDevice?.let {
            // The callback sets value, which LiveData only accepts on the main thread.
            voiceAssistantSelectionManager.checkDisplayConditions(
                voiceAssistant,
                it,
            ) { displayResult ->
                when (voiceAssistant) {
                    // Only Visible changes the value for the system default. Teased and Hidden
                    // leave the current state.
                    VoiceAssistantApplication.SYSTEM_DEFAULT -> when (displayResult) {
                        is DisplayResult.Visible -> value = DisplayState.Default
                        is DisplayResult.Teased -> Unit
                        is DisplayResult.Hidden -> Unit
                    }

                    // Alexa is the only assistant with a teased state, shown as Alexa(true).
                    VoiceAssistantApplication.ALEXA -> when (displayResult) {
                        is DisplayResult.Visible -> value = DisplayState.Alexa(false)
                        is DisplayResult.Teased -> value = DisplayState.Alexa(true)
                        is DisplayResult.Hidden -> Unit
                    }

                    // Assistants other than these three are ignored.
                    VoiceAssistantApplication.BAIDU -> when (displayResult) {
                        is DisplayResult.Visible -> value = DisplayState.Baidu
                        is DisplayResult.Teased -> Unit
                        is DisplayResult.Hidden -> Unit
                    }

                    else -> Unit
                }
            }
        }
    }
}
