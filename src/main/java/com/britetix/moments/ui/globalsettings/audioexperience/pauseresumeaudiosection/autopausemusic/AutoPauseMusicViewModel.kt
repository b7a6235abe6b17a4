/*
 * Backs the settings switch that turns automatic pausing and resuming of audio on or off. The view
 * model observes the auto-pause state live data, and each emission goes through the companion's
 * updateState. updateState copies the supported and enabled flags into observable fields, picks
 * the on or off description from the connected device's definition, and sets the info button and
 * wearing-detection text according to the detection type. When in-ear detection is enabled, a
 * coroutine reads the media My Controls configuration and may replace the description with one
 * naming the play/pause gesture and earbud. Toggling the switch awaits the update use case and
 * then logs analytics from the current state, while the info button hands off to the listener.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.autopausemusic

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.autoPauseResumeAudioSettingExplanationsOffId
import com.britetix.moments.jabralib.devices.definition.autoPauseResumeAudioSettingExplanationsOnId
import com.britetix.moments.jabralib.headset.features.AutoPauseMusic
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateAutoPauseMusicUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.ResourceType
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Exposes observable fields for the shared switch setting layout; the lifecycle owner is passed to
 * the base class so the state observation follows it.
 */
class AutoPauseMusicViewModel(
    lifecycleOwner: LifecycleOwner,
    private var autoPauseMusicStateLiveData: AutoPauseMusicStateLiveData,
    private val updateAutoPauseMusicUseCase: UpdateAutoPauseMusicUseCase,
    private val deviceProvider: DeviceProvider,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner),
    SwitchSettingViewModel {
    override val bindingLayoutRes: Int = R.layout.view_switch_setting

    override val title: Int = R.string.auto_pause_resume_audio_setting

    override val checked = ObservableBoolean()
    override val description = ObservableField<SingleStringWrapper>()

    /**
     * Gates onCheckedChanged, so toggles made while the feature is unsupported are dropped.
     */
    override val featureSupported = ObservableBoolean()
    /**
     * Starts true and is never changed here, so the description line stays visible.
     */
    override val showDescription: ObservableBoolean = ObservableBoolean(true)
    override val showInfoButton: ObservableBoolean = ObservableBoolean()
    override val wearingDetectionDisabledDescriptionText = ObservableField<SingleStringWrapper>()
    override val tapDescriptionText: ObservableField<SingleStringWrapper> = ObservableField()
    override val switchEnabled: ObservableBoolean = ObservableBoolean()

    /**
     * Every emission, including a null state, goes through updateState, which makes the live data
     * the only source that writes these fields.
     */
    init {
        observe(autoPauseMusicStateLiveData) { feature: AutoPauseMusicState? ->

            updateState(this, feature)
        }
    }

    /**
     * Returns the text for the simplest gesture bound to the action, paired with the earbud text.
     * If both sides have the same weight below 4, the right side's gesture text is paired with the
     * both-earbuds string. Otherwise the side with the lower weight wins. For example, right
     * single tap (1) and left double tap (2) give the press text with the right-earbud string.
     * Weight 4 on both sides falls through to an empty pair.
     */
    private fun getActionSpecificConfig(action: Action, config: MyControlsConfiguration): Pair<String, String> {
        val rightButtonConfig = config.buttonConfigurations.filter { it.selectedAction == action && it.button == Button.RIGHT }
        val leftButtonConfig = config.buttonConfigurations.filter { it.selectedAction == action && it.button == Button.LEFT }

        val rightEarbudWeightedString = rightButtonConfig.getSimplestGesture()
        val leftEarbudWeightedString = leftButtonConfig.getSimplestGesture()

        return if (rightEarbudWeightedString.first == leftEarbudWeightedString.first && rightEarbudWeightedString.first != 4) {
            rightEarbudWeightedString.second to getString(R.string.common_r_l_earbud_lowercase)
        } else if (rightEarbudWeightedString.first < leftEarbudWeightedString.first) {
            rightEarbudWeightedString.second to getButtonString(Button.RIGHT)
        } else if (leftEarbudWeightedString.first < rightEarbudWeightedString.first) {
            leftEarbudWeightedString.second to getButtonString(Button.LEFT)
        } else {
            "" to ""
        }
    }

    /**
     * The when covers both Button values, so no else branch is needed.
     */
    private fun getButtonString(button: Button): String {
        return when (button) {
            Button.RIGHT -> getString(R.string.common_r_earbud_lowercase)
            Button.LEFT -> getString(R.string.common_l_earbud_lowercase)
        }
    }

    companion object {
        /**
         * A companion function taking the model explicitly, so it can be called from the observer
         * and reach the model's private fields.
         */
        fun updateState(model: AutoPauseMusicViewModel, feature: AutoPauseMusicState?) {
            model.featureSupported.set(feature?.supported == true)
            model.checked.set(feature?.enabled == true)

            // The description keys come from the connected device's definition, which may be
            // absent when no device is connected.
            val onText = model.deviceProvider.connectedDevice?.definition.autoPauseResumeAudioSettingExplanationsOnId
            val offText = model.deviceProvider.connectedDevice?.definition.autoPauseResumeAudioSettingExplanationsOffId
            if (feature?.enabled == true) {
                // When getResId finds no string resource, the description keeps its previous value
                // rather than being cleared.
                getResId(onText, ResourceType.String)?.let {
                    model.description.set(SingleStringWrapper(it))
                }
            } else {
                getResId(offText, ResourceType.String)?.let {
                    model.description.set(SingleStringWrapper(it))
                }
            }
            val info = feature?.type
            // A null state leaves the info button and dependency text untouched, while a state
            // with no type still sets both from the head-detection flag.
            if (feature == null || info == null) {
                feature?.let {
                    model.showInfoButton.set(!it.onHeadDetectionEnabled)
                    model.wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
                }
            } else {
                when (info) {
                    AutoPauseMusic.Type.ON_EAR -> {
                        model.showInfoButton.set(!feature.onHeadDetectionEnabled)
                        // The same dependency text is set whichever way the support check for this
                        // product resolves.
                        if (DeviceToggle.DependenceOnWearingDetection.isSupported(model.deviceProvider.connectedDevice?.productId)) {
                            model.wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
                        } else {
                            model.wearingDetectionDisabledDescriptionText.set(
                                SingleStringWrapper(R.string.wearing_detection_dependency_txt)
                            )
                        }
                    }

                    AutoPauseMusic.Type.IN_EAR_DETECTION -> {
                        model.showInfoButton.set(!feature.onHeadDetectionEnabled)
                        model.wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
                        // The gesture-specific text is fetched only while the feature is on, and
                        // the off text set above stays in place otherwise.
                        if (feature.enabled) {
                            // The fetch runs on the model's dispatcher, which is
                            // Dispatchers.Default unless injected, so it can finish after the on
                            // text was set and then overwrite it.
                            CoroutineScope(model.dispatcher).launch {
                                val myControlsHandler =
                                    model.deviceProvider.connectedDevice?.myControlsHandler
                                        ?: return@launch

                                // A null or failed configuration result leaves the description as
                                // it is.
                                myControlsHandler.getConfiguration(MyControlsHandler.Context.Media)?.onSuccess { configuration ->
                                    setInEarDescription(model, configuration)
                                }
                            }
                        }
                    }

                    AutoPauseMusic.Type.MOTION_SENSOR -> {
                        // Only devices flagged isErasmus tie motion-sensor pausing to head
                        // detection and show the info button.
                        if (model.deviceProvider.connectedDevice?.productId?.isErasmus == true) {
                            model.showInfoButton.set(!feature.onHeadDetectionEnabled)
                            model.wearingDetectionDisabledDescriptionText.set(
                                SingleStringWrapper(R.string.wearing_detection_dependency_txt)
                            )
                        } else {
                            model.showInfoButton.set(false)
                        }
                    }

                    // True wireless devices never show the info button.
                    AutoPauseMusic.Type.TRUE_WIRELESS -> {
                        model.showInfoButton.set(false)
                    }

                    AutoPauseMusic.Type.NONE -> {
                        model.showInfoButton.set(!feature.onHeadDetectionEnabled)
                        model.wearingDetectionDisabledDescriptionText.set(SingleStringWrapper(R.string.wearing_detection_dependency_txt))
                    }
                }
            }
        }

        /**
         * Replaces the description only when both a gesture and an earbud were found, so an action
         * with no assigned gesture keeps the plain on text.
         */
        private fun setInEarDescription(model: AutoPauseMusicViewModel, configuration: MyControlsConfiguration) {
            val buttonText = model.getActionSpecificConfig(Action("MEDIA_CONTEXT_PLAY_PAUSE"), configuration)
            if (buttonText.first.isNotEmpty() && buttonText.second.isNotEmpty()) {
                model.description.set(
                    SingleStringWrapper(
                        R.string.auto_pause_audio_in_ear_expl,
                        buttonText.first,
                        buttonText.second
                    )
                )
            }
        }

        /**
         * Picks the lowest-weight gesture in the list, starting from the first entry. A single tap
         * returns at once. For example, [TRIPLE_TAP, DOUBLE_TAP] starts at triple, is replaced by
         * double, and yields (2, double press text).
         */
        private fun List<ButtonConfiguration>.getSimplestGesture(): Pair<Int, String> {
            if (this.isNotEmpty()) {
                var simple = this.first().gesture
                for (conf in this) {
                    if (conf.gesture == Gesture.SINGLE_TAP) {
                        return conf.gesture.getWeightedGestureString()
                    } else if (conf.gesture == Gesture.DOUBLE_TAP && simple != Gesture.SINGLE_TAP) {
                        simple = conf.gesture
                    } else if (conf.gesture == Gesture.TRIPLE_TAP && simple != Gesture.SINGLE_TAP && simple != Gesture.DOUBLE_TAP) {
                        simple = conf.gesture
                    }
                }
                return simple.getWeightedGestureString()
            }
            // Weight 4 marks that no gesture is assigned to the action
            return 4 to ""
        }

        /**
         * The weights 1 to 3 order gestures by simplicity, which getActionSpecificConfig compares
         * against the no-gesture weight 4.
         */
        private fun Gesture.getWeightedGestureString(): Pair<Int, String> {
            return when (this) {
                Gesture.SINGLE_TAP -> 1 to getString(R.string.common_press_lowercase)
                Gesture.DOUBLE_TAP -> 2 to getString(R.string.common_double_press_lowercase)
                Gesture.TRIPLE_TAP -> 3 to getString(R.string.common_tiple_press_lowercase)
            }
        }
    }

    override fun infoButtonClicked() {
        listener.showGlobalSettings()
    }

    /**
     * The use case is awaited before analytics, and the log uses whatever state the live data
     * holds once it returns.
     */
    override fun onCheckedChanged(checked: Boolean) {
        if (featureSupported.get()) {
            CoroutineScope(dispatcher).launch {
                updateAutoPauseMusicUseCase(checked)
                getFeature()?.let {
                    // Rebuilds an AutoPauseMusic feature from the state so the logged event
                    // carries the supported flag, the enabled flag and the type.
                    Analytics.logFeatureUsed(AutoPauseMusic(it.supported, it.enabled).apply { this.type = it.type })
                }
            }
        }
    }

    /**
     * Reads the latest cached state, which is null before any emission, and in that case no
     * analytics event is logged.
     */
    private fun getFeature(): AutoPauseMusicState? {
        return autoPauseMusicStateLiveData.value
    }

    /**
     * Implemented by the host so the info button can open the global settings screen.
     */
    interface Listener {
        fun showGlobalSettings()
    }
}
