/*
 * Backs the auto-mute microphone switch on the call settings screen by exposing observable fields
 * that the bound layout reads. The auto-mute live data drives whether the switch is supported and
 * checked. Toggling the switch runs the update use case on a coroutine and then logs analytics.
 * The wearing-detection observer sets the dependency note and the info button, and on some devices
 * replaces the description with the tap gesture bound to mute. That gesture is read from the
 * headset's My Controls setup for ongoing calls, or else for incoming calls.
 */
package com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.features.AutoMuteCall
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateAutoMuteCallUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Observers registered in init are tied to the given lifecycle owner through LifecycleViewModel;
 * the dispatcher defaults to Dispatchers.Default and is used for every coroutine launched here.
 */
class AutoMuteCallSwitchViewModel(
    lifecycleOwner: LifecycleOwner,
    private val autoMuteCallLiveData: AutoMuteCallLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val updateAutoMuteCall: UpdateAutoMuteCallUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {
    override val title = R.string.auto_mute_microphone_setting
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    /**
     * This initial text is replaced during init by a device-specific text, so it is not what a
     * bound view shows after construction.
     */
    override val description = ObservableField<SingleStringWrapper>(SingleStringWrapper(R.string.voice_control_call_expl))
    override val showDescription: ObservableBoolean = ObservableBoolean(true)
    /**
     * Starts hidden and becomes visible only when wearing detection is supported but turned off.
     */
    override val showInfoButton: ObservableBoolean = ObservableBoolean(false)
    override val wearingDetectionDisabledDescriptionText =
        ObservableField<SingleStringWrapper>()
    override val tapDescriptionText = ObservableField<SingleStringWrapper>()
    override val switchEnabled = ObservableBoolean()

    override val bindingLayoutRes = R.layout.view_switch_setting

    /**
     * Reached from the info button, which is shown only while wearing detection is supported but
     * disabled.
     */
    override fun infoButtonClicked() {
        listener.showGlobalSettings()
    }

    /**
     * Reads the current live data value on each access, so it is null until the first emission
     * arrives.
     */
    private val feature: AutoMuteCall?
        get() = autoMuteCallLiveData.value

    override fun onCheckedChanged(checked: Boolean) {
        if (!featureSupported.get()) {
            // Ignore changes while the feature is not supported.
            return
        }

        // The update runs on a new scope on the dispatcher rather than on the caller's thread.
        // Analytics is logged only after invoke returns, using the feature value current at that
        // moment, and is skipped if that value is null.
        CoroutineScope(dispatcher).launch {
            updateAutoMuteCall.invoke(checked)
            feature?.let { feature ->
                Analytics.logFeatureUsed(feature)
            }
        }
    }

    init {
        // A null emission counts as unsupported and unchecked, so the switch then ignores taps
        // through the guard above.
        observe(autoMuteCallLiveData) { autoMuteCall ->
            featureSupported.set(autoMuteCall?.supported == true)
            checked.set(autoMuteCall?.enabled == true)
        }
        // True wireless earbuds get the earbuds wording; any other product type, or no connected
        // device, gets the generic text.
        description.set(
            SingleStringWrapper(
                when (HeadsetManager.deviceProvider.connectedDevice?.definition?.productType) {
                    DeviceProductId.BritetixProductType.TRUE_WIRELESS_EARBUDS -> R.string.auto_mute_microphone_earbuds_expl
                    else -> R.string.auto_mute_microphone_expl
                }
            )
        )

        observe(wearingDetectionLiveData) { wearingDetection ->
            if (wearingDetection != null && wearingDetection.supported) {
                // When wearing detection is null or unsupported, this flag is left at its previous
                // value.
                showInfoButton.set(!wearingDetection.enabled)
                // The branches are tried in order, so a device that supports both toggles only
                // gets the first one, and the description keeps the product-type text.
                when {
                    DeviceToggle.AutoPauseResumeAudioSetting.isSupported(
                        HeadsetManager.deviceProvider.connectedDevice?.productId
                    ) -> {
                        wearingDetectionDisabledDescriptionText.set(
                            SingleStringWrapper(stringResId = R.string.wearing_detection_dependency_txt)
                        )
                    }
                    DeviceToggle.AutoMuteWithManualUnMute.isSupported(
                        HeadsetManager.deviceProvider.connectedDevice?.productId
                    ) -> {
                        // Both configurations are read inside the coroutine. A missing device or
                        // handler, or a failed result, leaves the pair empty, which selects the
                        // no-controls text below.
                        CoroutineScope(dispatcher).launch {
                            val incomingCallsConfig = HeadsetManager.deviceProvider.connectedDevice?.myControlsHandler?.getConfiguration(MyControlsHandler.Context.IncomingCalls)
                            val ongoingCallsConfig = HeadsetManager.deviceProvider.connectedDevice?.myControlsHandler?.getConfiguration(MyControlsHandler.Context.OngoingCalls)
                            // First is the gesture wording and second is the earbud label, both
                            // filled by getActionSpecificConfig.
                            var gestureString = Pair("", "")

                            ongoingCallsConfig?.onSuccess { configuration ->
                                gestureString = getActionSpecificConfig(
                                    Action("ONGOING_CONTEXT_MUTE"),
                                    configuration
                                )
                            }

                            // Incoming-call bindings are consulted only when no ongoing-call mute
                            // gesture was found, so an ongoing-call binding wins when both exist.
                            if (gestureString.first.isEmpty() || gestureString.second.isEmpty()) {
                                incomingCallsConfig?.onSuccess { configuration ->
                                    gestureString = getActionSpecificConfig(
                                        Action("INCOMING_CONTEXT_MUTE"),
                                        configuration
                                    )
                                }
                            }

                            // The two strings fill the format arguments of the description, for
                            // example the press wording plus the right-earbud label.
                            if (gestureString.first.isNotEmpty() || gestureString.second.isNotEmpty()) {
                                description.set(
                                    SingleStringWrapper(
                                        R.string.auto_mute_no_unmute_microphone_expl,
                                        gestureString.first,
                                        gestureString.second
                                    )
                                )
                            } else {
                                description.set(
                                    SingleStringWrapper(R.string.auto_mute_no_unmute_and_no_controls_expl)
                                )
                            }
                            wearingDetectionDisabledDescriptionText.set(
                                SingleStringWrapper(
                                    stringResId = R.string.wearing_detection_dependency_txt
                                )
                            )
                        }
                    }
                }
            } else {
                wearingDetectionDisabledDescriptionText.set(
                    SingleStringWrapper(stringResId = R.string.wearing_detection_dependency_txt)
                )
            }
            // This runs on every emission after the branches, so the dependency text is set
            // whichever branch ran, including when neither toggle is supported.
            wearingDetectionDisabledDescriptionText.set(
                SingleStringWrapper(stringResId = R.string.wearing_detection_dependency_txt)
            )
        }
    }

    /**
     * Ranks the simplest gesture for the action on each earbud and returns its wording and earbud
     * label. For example, right single tap (weight 1) and left double tap (weight 2) give the
     * press wording with the right-earbud label. Equal weights of 2 give the double-press wording
     * with the shared right/left label. Both at 4 match no branch and give an empty pair.
     */
    private fun getActionSpecificConfig(
        action: Action,
        config: MyControlsConfiguration
    ): Pair<String, String> {
        val rightConfigs = config.buttonConfigurations.filter { it.selectedAction == action && it.button == Button.RIGHT }.toList()
        val leftConfigs = config.buttonConfigurations.filter { it.selectedAction == action && it.button == Button.LEFT }.toList()
        val rightGesture = getSimplestGesture(rightConfigs)
        val leftGesture = getSimplestGesture(leftConfigs)
        return when {
            // Equal weights below 4 mean both earbuds offer the same simplest gesture, so the
            // shared label is used.
            rightGesture.first == leftGesture.first && rightGesture.first != 4 ->
                rightGesture.second to getString(R.string.common_r_l_earbud_lowercase)
            rightGesture.first < leftGesture.first -> rightGesture.second to getButtonString(Button.RIGHT)
            leftGesture.first < rightGesture.first -> leftGesture.second to getButtonString(Button.LEFT)
            else -> "" to ""
        }
    }

    /**
     * The when has no else branch, so it covers every Button value as an expression.
     */
    private fun getButtonString(button: Button): String {
        return when (button) {
            Button.RIGHT -> {
                getString(R.string.common_r_earbud_lowercase)
            }
            Button.LEFT -> {
                getString(R.string.common_l_earbud_lowercase)
            }
        }
    }

    // Weight 4 marks that no gesture is configured.
    private fun getSimplestGesture(config: List<ButtonConfiguration>): Pair<Int, String> {
        // Starts from the first entry's gesture so that a list holding only triple taps still
        // yields weight 3.
        var gesture = if (config.isNotEmpty()) {
            config.first().gesture
        } else {
            return 4 to ""
        }

        // A single tap returns at once as the simplest possible gesture. A double tap replaces a
        // triple tap, and a triple tap replaces nothing simpler. For example, [TRIPLE_TAP,
        // DOUBLE_TAP] ends on DOUBLE_TAP and gives weight 2.
        config.forEach { buttonConfig ->
            when {
                buttonConfig.gesture == Gesture.SINGLE_TAP ->
                    return getWeightedGestureString(buttonConfig.gesture)
                buttonConfig.gesture == Gesture.DOUBLE_TAP && gesture != Gesture.SINGLE_TAP ->
                    gesture = buttonConfig.gesture
                buttonConfig.gesture == Gesture.TRIPLE_TAP &&
                    gesture != Gesture.SINGLE_TAP && gesture != Gesture.DOUBLE_TAP ->
                    gesture = buttonConfig.gesture
            }
        }
        return getWeightedGestureString(gesture)
    }

    /**
     * Lower weight means a simpler gesture. The when has no else branch, so every Gesture maps to
     * a weight from 1 to 3, leaving 4 free for the no-gesture case.
     */
    private fun getWeightedGestureString(gesture: Gesture): Pair<Int, String> {
        return when (gesture) {
            Gesture.SINGLE_TAP -> 1 to getString(R.string.common_press_lowercase)
            Gesture.DOUBLE_TAP -> 2 to getString(R.string.common_double_press_lowercase)
            Gesture.TRIPLE_TAP -> 3 to getString(R.string.common_tiple_press_lowercase)
        }
    }

    /**
     * Implemented by the host to open the global settings when the info button is tapped.
     */
    interface Listener {
        fun showGlobalSettings()
    }
}
