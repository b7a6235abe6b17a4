/*
 * Supplies the voice assistant settings UI with observable state and with text telling the user
 * how to start the assistant from the headset. The three LiveData properties are built at
 * construction from the device provider and the selection manager. The command methods either
 * forward to SelectionLiveData or overwrite its value directly, so selectionLiveData is the state
 * they all share. getGestureDescription queries the device handlers in turn: control support,
 * default assistant, then the media-context button configuration. It turns the result into one
 * localized sentence per assistant gesture. The Alexa sign-out methods launch on coroutineContext
 * and publish a new selection state only after the manager call returns.
 */
package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isVoiceAssistantLockedInMyControls
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.settings.voiceassistant.model.SelectionState
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Holds no mutable state of its own; all state lives in the LiveData properties and in the
 * injected repositories and manager.
 */
class VoiceAssistantSelectionDataProvider(
    private val deviceProvider: DeviceProvider,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val headsetRepo: HeadsetRepo,
    private val voiceAssistantSelectionManager: VoiceAssistantSelectionManager,
    private val resourceProvider: ResourceProvider,
    private val coroutineContext: CoroutineContext
) {
    /**
     * Candidate assistants handed to AvailabilityLiveData, in this order; adding an application
     * here only has an effect through that class.
     */
    private val voiceAssistants = listOf(
        VoiceAssistantApplication.GOOGLE_BISTO,
        VoiceAssistantApplication.SYSTEM_DEFAULT,
        VoiceAssistantApplication.ALEXA,
        VoiceAssistantApplication.ALEXAAMA
    )

    /**
     * Typed as LiveData but built as SelectionLiveData; the methods below cast it back to
     * SelectionLiveData or MutableLiveData to change it, and those casts throw ClassCastException
     * if the concrete type stops being a MutableLiveData.
     */
    val selectionLiveData: LiveData<SelectionState> = SelectionLiveData(
        deviceProvider,
        voiceAssistantSelectionManager,
        voiceAssistantRepository
    )

    /**
     * Built once from the device provider, the selection manager and the fixed voiceAssistants
     * list above.
     */
    val availabilityLiveData = AvailabilityLiveData(deviceProvider, voiceAssistantSelectionManager, voiceAssistants)

    /**
     * Receives this provider while the constructor is still running, so only the properties
     * declared above this line are initialized when DeviceLiveData's constructor sees it.
     */
    val deviceLiveData = DeviceLiveData(deviceProvider, this)

    /**
     * Returns null when button controls are unsupported, when that query fails, or when the media
     * configuration cannot be read. Otherwise it returns a single message or a concatenation of
     * per-gesture sentences.
     */
    suspend fun getGestureDescription(device: Device): String? {
        // successOrNull() == true treats both a failed query and a false answer as unsupported.
        val isMyControlsSupported = device.myControlsHandler.isSupported().successOrNull() == true

        if (isMyControlsSupported) {
            // Bisto is checked first because it bypasses the button configuration entirely; any
            // other default, or a failed query, falls through to the media-context lookup.
            val defaultVoiceAssistant = device.voiceAssistantHandler.getDefaultVoiceAssistantApplication()
            if (defaultVoiceAssistant.successOrNull() == VoiceAssistantApplication.GOOGLE_BISTO) {
                // A failed connection query counts as not connected, so the user is sent to the
                // phone's Bluetooth settings.
                if (device.voiceAssistantHandler.getIsGoogleBistoConnected().successOrNull() == true) {
                    return resourceProvider.getString(R.string.va_use_bisto_txt, getString(R.string.va_right_backslash))
                } else {
                    return resourceProvider.getString(R.string.va_text_go_to_phone_bluetooth_settings)
                }
            } else {
                // Only the Media context is inspected; assignments of the assistant action in
                // other contexts are not described.
                val configuration =
                    device.myControlsHandler.getConfiguration(MyControlsHandler.Context.Media)
                        .successOrNull() ?: return null
                // Keeps configurations whose action id is the media voice assistant action and
                // groups them per button; groupBy preserves the configuration list's order, which
                // becomes the sentence order within each button.
                val buttonConfigurationsVA =
                    configuration.buttonConfigurations
                        .filter { it.selectedAction.id == "MEDIA_CONTEXT_VOICE_ASSISTANT" }
                        .groupBy { it.button }

                // No button triggers the assistant, so a single fixed message replaces the
                // per-gesture text.
                if (buttonConfigurationsVA.isEmpty()) {
                    // A locked definition yields a press-and-hold instruction on the left earbud;
                    // otherwise the user is asked to activate the assistant on the headset.
                    val isLocked = device.definition.isVoiceAssistantLockedInMyControls()
                    return if (isLocked) {
                        resourceProvider.getString(
                            R.string.va_use_va_txt,
                            resourceProvider.getString(R.string.va_upd_press_hold),
                            resourceProvider.getString(R.string.common_l_earbud_lowercase)
                        )
                    } else {
                        resourceProvider.getString(R.string.va_activate_on_hs)
                    }
                }

                // Accumulator; every appended sentence is followed by "\n\n", so a non-empty
                // result ends with a blank line.
                var textOne = ""

                // Buttons are visited in enum declaration order, not configuration order. Example:
                // if LEFT is assigned SINGLE_TAP then TRIPLE_TAP, its group has size 2, producing
                // va_use_va_txt with the once string and the left label, then with the
                // one-or-two-times string and the left label, each followed by "\n\n".
                Button.values().forEach { button ->
                    buttonConfigurationsVA[button]?.let { buttonConfigs ->
                        when (buttonConfigs.size) {
                            // A button's group size selects how many sentences it contributes;
                            // sizes outside 1 to 3 match no branch and add nothing, so the method
                            // can return an empty string.
                            3 -> {
                                // The when is exhaustive over Gesture, so adding a Gesture value
                                // stops this from compiling until every mapping is extended.
                                val gestureOne = when (buttonConfigs[0].gesture) {
                                    Gesture.SINGLE_TAP -> resourceProvider.getString(R.string.va_upd_once)
                                    Gesture.DOUBLE_TAP -> resourceProvider.getString(R.string.va_upd_one_time)
                                    Gesture.TRIPLE_TAP -> resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                }

                                val gestureTwo = when (buttonConfigs[1].gesture) {
                                    Gesture.SINGLE_TAP -> resourceProvider.getString(R.string.va_upd_once)
                                    Gesture.DOUBLE_TAP -> resourceProvider.getString(R.string.va_upd_one_time)
                                    Gesture.TRIPLE_TAP -> resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                }

                                val gestureThree = when (buttonConfigs[2].gesture) {
                                    Gesture.SINGLE_TAP -> resourceProvider.getString(R.string.va_upd_once)
                                    Gesture.DOUBLE_TAP -> resourceProvider.getString(R.string.va_upd_one_time)
                                    Gesture.TRIPLE_TAP -> resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                }

                                // LEFT gets the left label; any other Button value is described
                                // with the right label.
                                if (button == Button.LEFT) {
                                    // textOne is empty only when no earlier button added text; in
                                    // either case the first gesture sentence is appended.
                                    textOne += if (textOne == "") {
                                        val one = resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureOne,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        )
                                        "$one\n\n"
                                    } else {
                                        val one = resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureOne,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                            )
                                        "$one\n\n"
                                    }
                                    // Second and third sentences repeat the same template,
                                    // differing only in the gesture string.
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureTwo,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        )
                                    }\n\n"
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureThree,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        )
                                    }\n\n"
                                } else {
                                    // Non-left branch: the same three sentences, built with the
                                    // right label.
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureOne,
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                    }\n\n"
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureTwo,
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                    }\n\n"
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureThree,
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                    }\n\n"
                                }
                            }
                            // Two gestures on one button: two sentences, in configuration order.
                            2 -> {
                                val gestureOne = when (buttonConfigs[0].gesture) {
                                    Gesture.SINGLE_TAP -> resourceProvider.getString(R.string.va_upd_once)
                                    Gesture.DOUBLE_TAP -> resourceProvider.getString(R.string.va_upd_one_time)
                                    Gesture.TRIPLE_TAP -> resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                }

                                val gestureTwo = when (buttonConfigs[1].gesture) {
                                    Gesture.SINGLE_TAP -> resourceProvider.getString(R.string.va_upd_once)
                                    Gesture.DOUBLE_TAP -> resourceProvider.getString(R.string.va_upd_one_time)
                                    Gesture.TRIPLE_TAP -> resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                }

                                if (button == Button.LEFT) {
                                    textOne += if (textOne == "") {
                                        "${
                                            resourceProvider.getString(
                                                R.string.va_use_va_txt,
                                                gestureOne,
                                                resourceProvider.getString(R.string.ffanc_left_backslash)
                                            )
                                        }\n\n"
                                    } else {
                                        "${
                                            resourceProvider.getString(
                                                R.string.va_use_va_txt,
                                                gestureOne,
                                                resourceProvider.getString(R.string.ffanc_left_backslash)
                                            )
                                        }\n\n"
                                    }
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureTwo,
                                            resourceProvider.getString(R.string.ffanc_left_backslash)
                                        )
                                    }\n\n"
                                } else {
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureOne,
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                    }\n\n"
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureTwo,
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                    }\n\n"
                                }
                            }
                            // One gesture on a button yields one sentence.
                            1 -> {
                                val gestureSingle = when (buttonConfigs[0].gesture) {
                                    Gesture.SINGLE_TAP -> resourceProvider.getString(R.string.va_upd_once)
                                    Gesture.DOUBLE_TAP -> resourceProvider.getString(R.string.va_upd_one_time)
                                    Gesture.TRIPLE_TAP -> resourceProvider.getString(R.string.va_upd_one_or_two_times)
                                }
                                // Same left/right split as the larger groups.
                                if (button == Button.LEFT) {
                                    textOne += if (textOne == "") {
                                        "${
                                            resourceProvider.getString(
                                                R.string.va_use_va_txt,
                                                gestureSingle,
                                                resourceProvider.getString(R.string.ffanc_left_backslash)
                                            )
                                        }\n\n"
                                    } else {
                                        "${
                                            resourceProvider.getString(
                                                R.string.va_use_va_txt,
                                                gestureSingle,
                                                resourceProvider.getString(R.string.ffanc_left_backslash)
                                            )
                                        }\n\n"
                                    }
                                } else {
                                    textOne += "${
                                        resourceProvider.getString(
                                            R.string.va_use_va_txt,
                                            gestureSingle,
                                            resourceProvider.getString(R.string.ffanc_right_backslash)
                                        )
                                    }\n\n"
                                }
                            }
                        }
                    }
                }
                // Concatenation of all buttons' sentences, in enum order.
                return textOne
            }
        } else {
            // Reached when button controls are unsupported or support could not be determined.
            return null
        }
    }

    /**
     * Signs out of Alexa, then marks the selection as needing authentication with false as the
     * argument; differs from requestAlexaSignout only in the state it publishes.
     */
    fun removeAvsCredentials() {
        // A new scope is created per call and not kept, so the launched job cannot be cancelled
        // from here. LiveData.setValue must run on the main thread, so coroutineContext has to
        // dispatch there.
        CoroutineScope(coroutineContext).launch {
            voiceAssistantSelectionManager.requestAlexaSignout()
            (selectionLiveData as MutableLiveData).value = SelectionState.Alexa.Error.AuthenticationNeeded(false)
        }
    }

    /**
     * The SignedOut state is set only after requestAlexaSignout returns; if that call throws, the
     * state is left unchanged.
     */
    fun requestAlexaSignout() {
        CoroutineScope(coroutineContext).launch {
            voiceAssistantSelectionManager.requestAlexaSignout()
            (selectionLiveData as MutableLiveData).value = SelectionState.Alexa.SignedOut
        }
    }

    /**
     * Delegates to SelectionLiveData, always passing true as the second argument.
     */
    fun selectVoiceAssistant(voiceAssistant: VoiceAssistantApplication) {
        (selectionLiveData as SelectionLiveData).selectVoiceAssistant(voiceAssistant, true)
    }

    /**
     * Sets the value synchronously on the caller's thread, which LiveData.setValue requires to be
     * the main thread.
     */
    fun setAlexaAuthenticating() {
        (selectionLiveData as MutableLiveData).value = SelectionState.Alexa.Authenticating
    }

    /**
     * Does nothing when no device is connected. When one is, the flag is stored under the last
     * connected headset id from headsetRepo, not under an id taken from the connected device.
     */
    fun setVoiceAssistantSetupSkipped(skipped: Boolean) {
        deviceProvider.connectedDevice?.let {
            voiceAssistantRepository.setVoiceAssistanceSetupSkipped(headsetRepo.lastConnectedHeadsetId, skipped)
        }
    }
}
