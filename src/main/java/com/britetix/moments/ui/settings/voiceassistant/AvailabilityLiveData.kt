/*
 * Turns voice assistant availability for the connected headset into a single DisplayState. On
 * becoming active it asks the selection manager about each listed assistant in list order, and
 * each callback maps the result to a state for that assistant. Results that map to nothing leave
 * the previous value in place. So when several assistants report a state, observers end up with
 * whichever callback ran last.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.settings.voiceassistant.model.DisplayState

class AvailabilityLiveData(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
    private val voiceAssistants: List<VoiceAssistantApplication>
) : MutableLiveData<DisplayState>() {

    override fun onActive() {
        super.onActive()
        voiceAssistants.forEach {
            checkAvailability(it)
        }
    }

    fun checkAvailability(voiceAssistantApplication: VoiceAssistantApplication) {
        // With no connected headset nothing is checked and the current value stays unchanged.
        val headset = deviceProvider.connectedDevice

        if (headset != null) {
            voiceAssistantSelectionManager.checkDisplayConditions(
                voiceAssistantApplication,
                headset
            ) { displayResult: DisplayResult ->
                when (voiceAssistantApplication) {
                    VoiceAssistantApplication.SYSTEM_DEFAULT -> {
                        when (displayResult) {
                            is DisplayResult.Visible -> {
                                // This sets value through setValue, which LiveData only allows on
                                // the main thread, so the manager's callback has to arrive there.
                                value = DisplayState.Default
                            }
                            is DisplayResult.Teased, is DisplayResult.Hidden -> {
                                // Do nothing
                            }
                        }
                    }
                    // Alexa is the only assistant whose Teased result also produces a state; the
                    // flag tells Alexa(true) for teased from Alexa(false) for visible.
                    VoiceAssistantApplication.ALEXA -> {
                        when (displayResult) {
                            is DisplayResult.Visible -> {
                                value = DisplayState.Alexa(false)
                            }
                            is DisplayResult.Teased -> {
                                value = DisplayState.Alexa(true)
                            }
                            is DisplayResult.Hidden -> {
                                // Do nothing
                            }
                        }
                    }
                    VoiceAssistantApplication.GOOGLE_BISTO -> {
                        when (displayResult) {
                            is DisplayResult.Visible -> {
                                value = DisplayState.GoogleBisto
                            }
                            is DisplayResult.Teased, is DisplayResult.Hidden -> {
                                // Do nothing
                            }
                        }
                    }
                    VoiceAssistantApplication.ALEXAAMA -> {
                        when (displayResult) {
                            DisplayResult.Visible -> {
                                value = DisplayState.AlexaAMA
                            }
                            DisplayResult.Hidden, DisplayResult.Teased -> {
                                // Do nothing
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
