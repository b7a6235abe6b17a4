/*
 * Backs the Spotify Tap settings screen: it reads the headset's media button setup and default
 * voice assistant, shows the on/off switch, and rewrites the buttons when the user confirms a
 * change. The constructor loads data, marks the Spotify discover card as dismissed and logs entry.
 * When the lifecycle resumes it refreshes support, install and switch state. Changing the switch
 * only opens a bottom sheet. enableSpotifyTap or disableSpotifyTap then does the work through
 * mutable fields shared across coroutines. enableSpotifyTap depends on buttonConfigurations from
 * fetchData and on supportsMyControls, which only onResume sets.
 */
package com.britetix.moments.ui.composev2.spotifytap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isMyControlsSupported
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.spotify.SpotifyApkChecker
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.spotify.SpotifyCard
import com.britetix.moments.ui.home.discoverpage.spotifynotinstalled.SpotifyNotInstalledCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@dagger.hilt.android.lifecycle.HiltViewModel
class SpotifyTapViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val spotifyApkChecker: SpotifyApkChecker,
    private val getMyControlsConfigurationUseCase: GetMyControlsConfigurationUseCase,
    private val getMyControlsDefaultConfigurationUseCase: GetMyControlsDefaultConfigurationUseCase,
    private val updateMyControlsUseCase: UpdateMyControlsActionUseCase,
    private val updateDefaultVoiceAssistantApplicationUseCase: UpdateDefaultVoiceAssistantApplicationUseCase,
    private val getDefaultVoiceAssistantApplicationUseCase: GetDefaultVoiceAssistantApplicationUseCase,
    private val preferencesCardRepository: PreferencesCardRepository,
    private val setSpotifyTapEnabledUseCase: SetSpotifyTapEnabledUseCase,
    private val getSpotifyTapEnabledUseCase: GetSpotifyTapEnabledUseCase,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {
    /**
     * Cached media button setup from the device. enableSpotifyTap edits these elements in place,
     * so the cache follows what it pushes. It is null when the use case returns null, and then
     * both enable and restore see no current entries.
     */
    private var buttonConfigurations: List<ButtonConfiguration>? = null
    private var isSpotifyInstalled: Boolean = false
    /**
     * Stays false until onResume runs, so the button rewrites in enable and disable are skipped
     * before then.
     */
    private var supportsMyControls: Boolean = false
    /**
     * Null when the lookup fails, because successOrNull drops the error; isBistoSelected then
     * reports false.
     */
    private var voiceAssistantApplication: VoiceAssistantApplication? = null
    private val _uiState = MutableStateFlow(SpotifyTapUiState())
    val uiState: StateFlow<SpotifyTapUiState> = _uiState.asStateFlow()
    /**
     * Entry point passed to every analytics call; building the view model throws
     * IllegalStateException if the saved state lacks this key.
     */
    private val context = savedStateHandle.get<String>("spotifyTapUiEntryPoint")
        ?: error("Required value was null.")

    /**
     * fetchData runs in a launched coroutine, so the card and analytics calls below do not wait
     * for it.
     */
    init {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                fetchData()
            }
        }
        setCardDismissedForever()
        spotifyTapEnteredAnalytics()
    }

    /**
     * Called only when this view model is registered as an observer on a lifecycle. It refreshes
     * install state, calls fetchData again and re-derives all three UI flags each time the screen
     * returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            supportsMyControls = deviceProvider.connectedDevice?.definition.isMyControlsSupported()
            withContext(mainDispatcher) {
                isSpotifyInstalled = spotifyApkChecker.isSpotifyInstalled()
                updateEnableSpotifyTapCheckedState()
                updateSpotifyInstalledState()
                updateBistoSelectedState()
            }
        }
    }

    /**
     * Leaving the screen closes any open sheet; bottomSheetType is kept.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        hideBottomSheet()
    }

    fun showBottomSheet() {
        _uiState.update { currentState ->
            currentState.copy(
                showBottomSheet = true
            )
        }
    }

    /**
     * Like hideBottomSheet, only clears showBottomSheet and leaves bottomSheetType unchanged.
     */
    fun resetOpenShowState() {
        _uiState.update { currentState ->
            currentState.copy(
                showBottomSheet = false
            )
        }
    }

    fun hideBottomSheet() {
        _uiState.update { currentState ->
            currentState.copy(
                showBottomSheet = false
            )
        }
    }

    /**
     * Logs the switch value as it stands, with true as the last argument, where
     * spotifyTapToggledAnalytics passes false.
     */
    fun spotifyTapToggleCancelledAnalytics() {
        val enableSpotifyTapChecked = uiState.value.enableSpotifyTapChecked
        Analytics.logSpotifyTapToggled(enableSpotifyTapChecked, context, true)
    }

    /**
     * Neither branch changes enableSpotifyTapChecked; the switch only moves once enableSpotifyTap
     * or disableSpotifyTap finishes its coroutine.
     */
    fun onEnableSpotifyTapCheckedChange(checked: Boolean) {
        if (checked) onEnableSpotifyTapChecked() else onDisableSpotifyTapChecked()
    }

    private fun onDisableSpotifyTapChecked() {
        _uiState.update { currentState ->
            currentState.copy(
                showBottomSheet = true,
                bottomSheetType = SpotifyBottomSheetType.DISABLE_SPOTIFY_TAP
            )
        }
    }

    private fun onEnableSpotifyTapChecked() {
        // Checks the install state live, not the cached isSpotifyInstalled, so an install made
        // while the screen was open is seen.
        if (!spotifyApkChecker.isSpotifyInstalled()) {
            _uiState.update { currentState ->
                currentState.copy(
                    showBottomSheet = true,
                    bottomSheetType = SpotifyBottomSheetType.INSTALL_SPOTIFY
                )
            }
        } else {
            // Spotify is present, so the not-installed card's appearance is reset for the
            // connected device.
            preferencesCardRepository.resetCardAppearance(
                SpotifyNotInstalledCard,
                deviceProvider.connectedDevice
            )
            _uiState.update { currentState ->
                currentState.copy(
                    showBottomSheet = true,
                    bottomSheetType = SpotifyBottomSheetType.ENABLE_SPOTIFY_TAP
                )
            }
        }
    }

    /**
     * Refreshes all three cached values in sequence. It does not touch the UI state; the update
     * functions below read the cache afterwards.
     */
    internal suspend fun fetchData() {
        isSpotifyInstalled = spotifyApkChecker.isSpotifyInstalled()
        buttonConfigurations =
            getMyControlsConfigurationUseCase
                .invoke(MyControlsHandler.Context.Media)
                ?.buttonConfigurations
        voiceAssistantApplication =
            getDefaultVoiceAssistantApplicationUseCase.invoke()?.successOrNull()
    }

    /**
     * Restoring runs in a launched coroutine, so the analytics event is logged before the rollback
     * completes.
     */
    fun disableSpotifyTap() {
        restorePreviousSelectedVoiceAssistant()
        spotifyTapToggledAnalytics(false) // false since the toggle is turning Spotify Tap off :P
    }

    internal fun updateSpotifyInstalledState() {
        _uiState.update { currentState ->
            currentState.copy(
                spotifyInstalled = isSpotifyInstalled
            )
        }
    }

    /**
     * Reloads the cache first so the later Bisto check sees fresh data. It only ever sets the flag
     * to true; a false or null result leaves the current value.
     */
    internal suspend fun updateEnableSpotifyTapCheckedState() {
        fetchData()
        if (getSpotifyTapEnabledUseCase.invoke() == true) {
            _uiState.update { currentState ->
                currentState.copy(
                    enableSpotifyTapChecked = true
                )
            }
        }
    }

    internal fun updateBistoSelectedState() {
        _uiState.update { currentState ->
            currentState.copy(
                isBistoSelected = isBistoSelected()
            )
        }
    }

    private fun isBistoSelected(): Boolean {
        return voiceAssistantApplication == VoiceAssistantApplication.GOOGLE_BISTO
    }

    /**
     * Work runs in a new CoroutineScope on mainDispatcher, not viewModelScope, so it is not
     * cancelled when the view model is cleared. The analytics at the end fire without waiting for
     * it.
     */
    fun enableSpotifyTap() {
        CoroutineScope(mainDispatcher).launch {
            // The voice assistant is reset only when the product ID supports the reset toggle and
            // the device is a GaiaAbstractDevice.
            if (deviceProvider.connectedDevice?.productId?.let { DeviceToggle.SpotifyTapVoiceAssistantReset.isSupported(it) } == true &&
                deviceProvider.connectedDevice is GaiaAbstractDevice
            ) {
                // The cache is updated only on success, so a failed reset leaves isBistoSelected
                // as before.
                updateDefaultVoiceAssistantApplicationUseCase.invoke(VoiceAssistantApplication.SYSTEM_DEFAULT)?.onSuccess {
                    voiceAssistantApplication = VoiceAssistantApplication.SYSTEM_DEFAULT
                }
            }
            if (supportsMyControls) {
                val defaultConfigs =
                    getMyControlsDefaultConfigurationUseCase.invoke(MyControlsHandler.Context.Media)?.buttonConfigurations
                val safeButtonConfigurations = buttonConfigurations ?: emptyList<ButtonConfiguration>()
                // Branches are checked in order, and each config takes at most one. LEFT double
                // tap gets the voice assistant on Gaia devices only; on other devices it is left
                // alone. Any other slot holding the voice assistant loses it. LEFT triple tap is
                // cleared only when it did not hold the voice assistant, because the second branch
                // takes it otherwise.
                for (buttonConfig in safeButtonConfigurations) {
                    if (deviceProvider.connectedDevice is GaiaAbstractDevice &&
                        buttonConfig.button == Button.LEFT &&
                        buttonConfig.gesture == Gesture.DOUBLE_TAP &&
                        buttonConfig.selectedAction != Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
                    ) {
                        buttonConfig.selectedAction = Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
                        updateMyControlsUseCase.invoke(
                            MyControlsHandler.Context.Media,
                            buttonConfig
                        )
                    } else if (!(buttonConfig.button == Button.LEFT && buttonConfig.gesture == Gesture.DOUBLE_TAP) &&
                        buttonConfig.selectedAction == Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
                    ) {
                        // NONE is the fallback for when no default for this button and gesture
                        // offers something other than the voice assistant. Example: left triple
                        // tap holding the voice assistant whose default is another action gets
                        // that default back.
                        buttonConfig.selectedAction = Action("MEDIA_CONTEXT_NONE")
                        val defaultLeftDoubleTapConfig =
                            defaultConfigs?.firstOrNull {
                                it.gesture == buttonConfig.gesture &&
                                    it.button == buttonConfig.button &&
                                    it.selectedAction != Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
                            }
                        if (defaultLeftDoubleTapConfig != null) {
                            buttonConfig.selectedAction = defaultLeftDoubleTapConfig.selectedAction
                        }
                        updateMyControlsUseCase.invoke(
                            MyControlsHandler.Context.Media,
                            buttonConfig
                        )
                    } else if (buttonConfig.button == Button.LEFT && buttonConfig.gesture == Gesture.TRIPLE_TAP) {
                        buttonConfig.selectedAction = Action("MEDIA_CONTEXT_NONE")
                        updateMyControlsUseCase.invoke(
                            MyControlsHandler.Context.Media,
                            buttonConfig
                        )
                    }
                }
            }
            // The UI shows enabled before the flag is persisted on the next line.
            _uiState.update { currentState ->
                currentState.copy(
                    enableSpotifyTapChecked = true,
                    isBistoSelected = isBistoSelected()
                )
            }
            setSpotifyTapEnabledUseCase.invoke(true)
        }
        spotifyTapToggledAnalytics(true) // true since the toggle is turning Spotify Tap on :-)
    }

    private fun setCardDismissedForever() {
        preferencesCardRepository.setCardDismissedForever(
            SpotifyCard,
            deviceProvider.connectedDevice
        )
    }

    /**
     * Persists false first, then rolls back buttons if supported, then unchecks the switch. The
     * cached voiceAssistantApplication is left as it is.
     */
    private fun restorePreviousSelectedVoiceAssistant() {
        CoroutineScope(mainDispatcher).launch {
            setSpotifyTapEnabledUseCase.invoke(false)
            if (supportsMyControls) {
                restoreMyControls()
            }
            _uiState.update { currentState ->
                currentState.copy(
                    enableSpotifyTapChecked = false
                )
            }
        }
    }

    private suspend fun restoreMyControls() {
        val defaultConfigs = getMyControlsDefaultConfigurationUseCase.invoke(MyControlsHandler.Context.Media)?.buttonConfigurations
        // Read before the triple-tap reset below, so the rollback check compares against actions
        // as they were before this call.
        val currentConfig = getMyControlsConfigurationUseCase.invoke(MyControlsHandler.Context.Media)

        // Set left triple tap to it´s default config
        if (defaultConfigs != null) {
            // LEFT triple tap is restored unconditionally whenever defaults exist, undoing the
            // clear done in enableSpotifyTap.
            updateMyControlsToDefault(Gesture.TRIPLE_TAP, Button.LEFT, defaultConfigs)
        }

        // Roll back changes made by Spotify Tap
        defaultConfigs?.forEach { defaultConfig ->
            val savedConfig =
                currentConfig?.buttonConfigurations?.firstOrNull {
                    it.gesture == defaultConfig.gesture &&
                        it.button == defaultConfig.button
                }
            // Only slots whose default is the voice assistant and that currently hold NONE are
            // restored. This reverses the enable step that moved the voice assistant to LEFT
            // double tap.
            if (defaultConfig.selectedAction.id == "MEDIA_CONTEXT_VOICE_ASSISTANT" &&
                savedConfig?.selectedAction?.id == "MEDIA_CONTEXT_NONE"
            ) {
                // If the default config has Voice assistant, update my controls to the default config
                updateMyControlsToDefault(defaultConfig.gesture, defaultConfig.button, defaultConfigs)
            }
        }
        // Reloaded so later enable calls work from the restored setup rather than the edited
        // copies.
        buttonConfigurations =
            getMyControlsConfigurationUseCase
                .invoke(MyControlsHandler.Context.Media)
                ?.buttonConfigurations
    }

    /**
     * Pushes the default configuration for the given button and gesture, not only LEFT double tap.
     * It does nothing if defaults lack that slot.
     */
    private suspend fun updateMyControlsToDefault(
        gesture: Gesture,
        button: Button,
        defaultConfigs: List<ButtonConfiguration>
    ) {
        val defaultLeftDoubleTapConfig = defaultConfigs.firstOrNull {
            it.gesture == gesture && it.button == button
        }
        val leftDoubleTapConfig = buttonConfigurations?.firstOrNull {
            it.gesture == gesture && it.button == button
        }
        defaultLeftDoubleTapConfig?.let {
            // Takes possibleActions from the cached current config, or an empty list if it is not
            // cached. This mutates the element inside defaultConfigs before sending it.
            it.possibleActions = leftDoubleTapConfig?.possibleActions ?: emptyList()
            updateMyControlsUseCase.invoke(
                MyControlsHandler.Context.Media,
                it
            )
        }
    }

    private fun spotifyTapEnteredAnalytics() {
        Analytics.logSpotifyTapUsed(context)
    }

    private fun spotifyTapToggledAnalytics(toggledValue: Boolean) {
        Analytics.logSpotifyTapToggled(toggledValue, context, false)
    }
}
