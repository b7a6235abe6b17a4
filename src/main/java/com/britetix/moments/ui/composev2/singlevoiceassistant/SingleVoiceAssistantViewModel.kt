/*
 * A view model for a single voice-assistant settings screen. It reads the headset's button-control
 * state, its default voice assistant application and, on devices that support MyControls, the
 * media-context button configuration into private fields, then builds a carousel card saying which
 * gesture and earbud start the assistant. Each refresh of those fields ends in updateUIState,
 * which pushes the checkbox and card into one StateFlow. Flipping the toggle only opens a
 * confirmation bottom sheet; enableVoiceAssistant or disableVoiceAssistant then writes to the
 * headset, updates fields on success, rebuilds the UI and logs analytics. The resume and pause
 * handling runs only if the screen registers this object as a lifecycle observer.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isMyControlsSupported
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.spotify.SpotifyApkChecker
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.composev2.voiceassistant.ButtonControlOption
import com.britetix.moments.ui.composev2.voiceassistant.SystemDefaultCarouselPage
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantResourceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@dagger.hilt.android.lifecycle.HiltViewModel
class SingleVoiceAssistantViewModel @javax.inject.Inject constructor(
    savedStateHandler: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val updateDefaultVoiceAssistantApplicationUseCase: UpdateDefaultVoiceAssistantApplicationUseCase,
    private val getDefaultVoiceAssistantApplicationUseCase: GetDefaultVoiceAssistantApplicationUseCase,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val updateButtonControlStateUseCase: UpdateButtonControlStateUseCase,
    private val getButtonControlStateUseCase: GetButtonControlStateUseCase,
    private val getMyControlsConfigurationUseCase: GetMyControlsConfigurationUseCase,
    private val spotifyApkChecker: SpotifyApkChecker,
) : BaseViewModelV2(savedStateHandler, deviceProvider), DefaultLifecycleObserver {

    companion object {
        /**
         * Sent as the context label of the Spotify-tap analytics event in
         * spotifyTapToggledAnalytics.
         */
        const val CONTEXT = "voiceAssistant"
    }

    /**
     * Every change goes through update with copy, so each writer replaces only its own fields and
     * keeps the rest of the state.
     */
    private val _uiState = MutableStateFlow(
        SingleVoiceAssistantUiState(),
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Touches only the checkbox and card, so the bottom-sheet and openMyControls flags survive a
     * data refresh.
     */
    private fun updateUIState(
        enableVoiceAssistantChecked: Boolean,
        voiceAssistantPage: SoundPlusCarouselPage?,
    ) {
        _uiState.update {
            it.copy(
                enableVoiceAssistantChecked = enableVoiceAssistantChecked,
                voiceAssistantCard = voiceAssistantPage,
            )
        }
    }

    /**
     * Cleared again by onHideBottomSheet, resetOpenShowState or onPause.
     */
    fun showInstallSpotifyBottomSheet() {
        _uiState.update {
            it.copy(
                showBottomSheet = true,
                bottomSheetType = BottomSheetType.INSTALL_SPOTIFY,
            )
        }
    }

    /**
     * These cached values are not observable; getVoiceAssistantCard reads them, so a change here
     * reaches the screen only when updateUIState runs again.
     */
    private var supportsMyControls = false
    private var buttonControlState: ButtonControl? = null
    private var voiceAssistantButtonConfig: MyControlsConfiguration? = null
    private var voiceAssistantApplication: VoiceAssistantApplication? = null

    /**
     * fetchData must finish before the card is built, because getVoiceAssistantCard reads the
     * fields it fills.
     */
    init {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                fetchData()
                updateUIState(
                    buttonControlState == ButtonControl.VOICE_ASSISTANT,
                    getVoiceAssistantCard(),
                )
            }
        }
    }

    private suspend fun fetchData() {
        // isMyControlsSupported is an extension on a nullable receiver, so it is called even when
        // no device is connected.
        supportsMyControls = (deviceProvider.connectedDevice?.definition).isMyControlsSupported()
        // A null result or a non-success result leaves the field null, which the card treats as
        // "not VOICE_ASSISTANT" and so shows no card.
        buttonControlState = getButtonControlStateUseCase()?.successOrNull()
        voiceAssistantApplication = getDefaultVoiceAssistantApplicationUseCase()?.successOrNull()
        // Without MyControls the configuration is not fetched, and the card falls back to fixed
        // double-press text.
        if (supportsMyControls) {
            voiceAssistantButtonConfig =
                getMyControlsConfigurationUseCase(MyControlsHandler.Context.Media)
        }
    }

    /**
     * The labels come from the resources in the current UI state, so they follow any resource
     * change stored there.
     */
    private fun getButtonString(button: Button): String {
        return when (button) {
            Button.LEFT -> {
                uiState.value.singleVoiceAssistantResources.commonLEarbudLowercase
            }
            Button.RIGHT -> {
                uiState.value.singleVoiceAssistantResources.commonREarbudLowercase
            }
        }
    }

    /**
     * Given the list of button configurations of a single button, returns the "simplest"
     * gesture. For example, single tap is simpler than double tap.
     * @param configList button configurations of one button
     * @return pair, int represents the numerical value for each gesture - 1 for single tap, et cetera,
     * or 4 with an empty string when the list is empty
     */
    private fun getSimplestGesture(configList: List<ButtonConfiguration>): Pair<Int, String> {
        var minGesture: Gesture
        if (0 < configList.count()) {
            // Seeds the minimum with the first entry. If that entry is SINGLE_TAP, the first loop
            // pass returns at once.
            minGesture = configList[0].gesture
            configList.forEach { btnConfig ->
                when {
                    // Nothing is simpler than a single tap, so the scan stops here.
                    btnConfig.gesture == Gesture.SINGLE_TAP -> return getWeightedGestureString(btnConfig.gesture)
                    // Example: for [TRIPLE_TAP, DOUBLE_TAP] the seed TRIPLE_TAP is replaced,
                    // giving (2, double-press text). For [DOUBLE_TAP, TRIPLE_TAP] the seed is kept
                    // and the result is the same.
                    btnConfig.gesture == Gesture.DOUBLE_TAP && minGesture != Gesture.SINGLE_TAP ->
                        minGesture = btnConfig.gesture
                    btnConfig.gesture == Gesture.TRIPLE_TAP &&
                        (
                            minGesture != Gesture.SINGLE_TAP && minGesture != Gesture.DOUBLE_TAP
                            ) -> minGesture = btnConfig.gesture
                }
            }
        } else {
            // Weight 4 is above every real gesture weight, so a button with no matching entry
            // never wins a comparison in getActionSpecificConfig.
            return Pair(4, "")
        }
        return getWeightedGestureString(minGesture)
    }

    /**
     * The weights 1 to 3 exist only for numeric comparison; the text part is the localized gesture
     * label.
     */
    private fun getWeightedGestureString(gesture: Gesture): Pair<Int, String> {
        return when (gesture) {
            Gesture.SINGLE_TAP -> {
                Pair(1, uiState.value.singleVoiceAssistantResources.butConfigSinglePress)
            }

            Gesture.DOUBLE_TAP -> {
                Pair(2, uiState.value.singleVoiceAssistantResources.butConfigDoublePress)
            }

            Gesture.TRIPLE_TAP -> {
                Pair(3, uiState.value.singleVoiceAssistantResources.butConfigTriplePress)
            }
        }
    }

    /**
     * Given a button configuration and an action, returns a pair of strings: the simplest
     * gesture that triggers the action and the earbud(s) to use it on. Both strings are
     * empty when neither earbud has the action assigned.
     * @param action the action you want a gesture for
     * @param buttonActionConfig configuration holding the gesture, button and action of each button
     * @return pair, string contains the appropriate message to be displayed
     */
    private fun getActionSpecificConfig(action: Action, buttonActionConfig: MyControlsConfiguration): Pair<String, String> {
        // Each earbud is scored separately from the entries whose selectedAction matches the
        // requested one.
        val buttonActionConfigRightList = buttonActionConfig.buttonConfigurations.filter {
            it.selectedAction == action && it.button == Button.RIGHT
        }
        val buttonActionConfigLeftList = buttonActionConfig.buttonConfigurations.filter {
            it.selectedAction == action && it.button == Button.LEFT
        }
        val leftGesture: Pair<Int, String> = getSimplestGesture(buttonActionConfigLeftList)
        val rightGesture: Pair<Int, String> = getSimplestGesture(buttonActionConfigRightList)
        return when {
            // If both earbuds have the same real weight, the gesture text is the same for either,
            // so the right one is used with the "both earbuds" label.
            leftGesture.first == rightGesture.first && leftGesture.first != 4 ->
                Pair(rightGesture.second, uiState.value.singleVoiceAssistantResources.commonRLEarbudLowercase)
            // Example: left double tap (2) against an unassigned right (4) gives the double-press
            // text with the left-earbud label.
            leftGesture.first < rightGesture.first -> Pair(leftGesture.second, getButtonString(Button.LEFT))
            rightGesture.first < leftGesture.first -> Pair(rightGesture.second, getButtonString(Button.RIGHT))
            else -> {
                // Reached only when both weights are 4, because equal real weights are handled
                // above.
                Pair("", "")
            }
        }
    }

    private fun getVoiceAssistanceCarouselStringPair(
        buttonActionConfig: MyControlsConfiguration?,
        buttonControl: ButtonControlOption,
    ): Pair<String, String> {
        // subtext is never filled, so the second element is always empty.
        var instruction = ""
        val subtext = ""
        buttonActionConfig?.let { buttonConfig ->
            val actionSpecificConfig: Pair<String, String> = getActionSpecificConfig(Action("MEDIA_CONTEXT_VOICE_ASSISTANT"), buttonConfig)
            // Instruction text is built only when both the gesture and the earbud are known. A
            // null config, no assignment or an option other than SYSTEM_DEFAULT all return an
            // empty instruction.
            if (actionSpecificConfig.first.isNotEmpty() && actionSpecificConfig.second.isNotEmpty()) {
                when (buttonControl) {
                    ButtonControlOption.SYSTEM_DEFAULT,
                    -> instruction = VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                        actionSpecificConfig.first,
                        actionSpecificConfig.second,
                    )
                    else -> {}
                }
            }
        }
        return Pair(instruction, subtext)
    }

    /**
     * Returns null unless the button is set to VOICE_ASSISTANT, so disabling the assistant removes
     * the card.
     */
    private fun getVoiceAssistantCard(): SoundPlusCarouselPage? {
        if (buttonControlState == ButtonControl.VOICE_ASSISTANT) {
            val title = uiState.value.singleVoiceAssistantResources.vaUseVaHdr
            var description = ""
            var buttonText = ""
            var action: (() -> Unit)? = null

            if (supportsMyControls) {
                val remappedConfig = getVoiceAssistanceCarouselStringPair(
                    voiceAssistantButtonConfig,
                    ButtonControlOption.SYSTEM_DEFAULT,
                )

                // An empty instruction means no button triggers the assistant. The card then
                // prompts the user and offers a button that leads to MyControls.
                if (remappedConfig.first.isNotEmpty()) {
                    description = remappedConfig.first
                } else {
                    description = uiState.value.singleVoiceAssistantResources.vaUseVaNoBtnCtrlTxt
                    buttonText = uiState.value.singleVoiceAssistantResources.goToMc
                    // The lambda only raises the openMyControls flag for the screen to act on;
                    // resetOpenShowState lowers it.
                    action = {
                        openMyControls()
                    }
                }
            } else {
                // Devices without MyControls get fixed text: double press on the left earbud.
                description = SingleVoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                    uiState.value.singleVoiceAssistantResources.butConfigDoublePress,
                    uiState.value.singleVoiceAssistantResources.commonLEarbudLowercase,
                )
            }

            // When there is no MyControls button, buttonText stays empty and action stays null.
            return SystemDefaultCarouselPage(
                title,
                description,
                buttonText,
                action,
            )
        }
        return null
    }

    /**
     * Opening the confirmation sheet does not change the headset; the write happens in
     * enableVoiceAssistant.
     */
    private fun onEnableVoiceAssistantChecked() {
        _uiState.update {
            it.copy(
                bottomSheetType = BottomSheetType.ENABLE_VOICE_ASSISTANT,
                showBottomSheet = true,
            )
        }
    }

    private fun onDisableVoiceAssistantChecked() {
        _uiState.update {
            it.copy(
                bottomSheetType = BottomSheetType.DISABLE_VOICE_ASSISTANT,
                showBottomSheet = true,
            )
        }
    }

    fun onHideBottomSheet() {
        _uiState.update {
            it.copy(showBottomSheet = false)
        }
    }

    private fun openMyControls() {
        _uiState.update {
            it.copy(
                openMyControls = true,
            )
        }
    }

    /**
     * true opens the enable sheet and false opens the disable sheet. Neither changes the checkbox
     * itself.
     */
    fun onEnableSingleVoiceAssistantCheckedChange(checked: Boolean) {
        if (checked) {
            onEnableVoiceAssistantChecked()
        } else {
            onDisableVoiceAssistantChecked()
        }
    }

    fun spotifyTapToggledAnalytics(cancelledEvent: Boolean) {
        // The first argument is the negation of the checkbox, since disabling switches the button
        // to SPOTIFY_ONE_TOUCH. Callers below run after updateUIState, so after enabling this logs
        // false.
        Analytics.logSpotifyTapToggled(!uiState.value.enableVoiceAssistantChecked, CONTEXT, cancelledEvent)
    }

    /**
     * The application and the button are written separately. Each field is updated only if its own
     * write succeeds.
     */
    fun enableVoiceAssistant() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                // The safe call skips onSuccess when the use case returns null.
                updateDefaultVoiceAssistantApplicationUseCase(VoiceAssistantApplication.SYSTEM_DEFAULT)?.onSuccess {
                    voiceAssistantApplication = VoiceAssistantApplication.SYSTEM_DEFAULT
                }
                updateButtonControlStateUseCase(ButtonControl.VOICE_ASSISTANT)?.onSuccess {
                    buttonControlState = ButtonControl.VOICE_ASSISTANT
                }
                // The checkbox is set to true whatever the writes returned. The card follows
                // buttonControlState, so it appears only if that state is VOICE_ASSISTANT.
                updateUIState(
                    enableVoiceAssistantChecked = true,
                    voiceAssistantPage = getVoiceAssistantCard(),
                )
                spotifyTapToggledAnalytics(false)
            }
        }
    }

    /**
     * Only the button control is switched, to SPOTIFY_ONE_TOUCH; the default voice assistant
     * application is left as stored.
     */
    fun disableVoiceAssistant() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                updateButtonControlStateUseCase(ButtonControl.SPOTIFY_ONE_TOUCH)?.onSuccess {
                    buttonControlState = ButtonControl.SPOTIFY_ONE_TOUCH
                }
                updateUIState(
                    enableVoiceAssistantChecked = false,
                    voiceAssistantPage = getVoiceAssistantCard(),
                )
                spotifyTapToggledAnalytics(false)
            }
        }
    }

    /**
     * These lifecycle overrides, apart from resume and pause, only call the
     * DefaultLifecycleObserver defaults, which do nothing.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    /**
     * Re-reads only the media MyControls configuration, so an assignment changed elsewhere shows
     * up in the card. buttonControlState and supportsMyControls keep the values set by init or by
     * the last enable or disable.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        viewModelScope.launch {
            withContext(mainDispatcher) {
                if (supportsMyControls) {
                    voiceAssistantButtonConfig =
                        getMyControlsConfigurationUseCase(MyControlsHandler.Context.Media)
                }
                updateUIState(
                    buttonControlState == ButtonControl.VOICE_ASSISTANT,
                    getVoiceAssistantCard(),
                )
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        // Clears only showBottomSheet; bottomSheetType stays as it was until the next sheet is
        // opened.
        onHideBottomSheet()
    }

    /**
     * Lowers both one-shot flags set by the sheet openers and by openMyControls.
     */
    fun resetOpenShowState() {
        _uiState.update {
            it.copy(
                showBottomSheet = false,
                openMyControls = false,
            )
        }
    }

    /**
     * Calls SpotifyApkChecker directly and does not touch the UI state.
     */
    fun isSpotifyApkInstalled() = spotifyApkChecker.isSpotifyInstalled()

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }
}
