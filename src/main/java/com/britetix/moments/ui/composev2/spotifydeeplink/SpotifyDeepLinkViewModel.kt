/*
 * Configures the connected headset for Spotify Tap when a connection is reported, and exposes the
 * result as a StateFlow of SpotifyDeepLinkUiState. While resumed, the connection observer launches
 * enableSpotifyTap on the main dispatcher for each Connected event, then sets
 * spotifyTapEnabledOnDevice. enableSpotifyTap may reset the default voice assistant and moves the
 * media voice assistant action among the button gestures, using the cached current configuration
 * and the device defaults. It then enables Spotify Tap and logs it. The init coroutine and
 * enableSpotifyTap share the cached buttonConfigurations list, and enableSpotifyTap fills it if it
 * is still null.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isMyControlsSupported
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class SpotifyDeepLinkViewModel @javax.inject.Inject constructor(
    savedStateHandler: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val updateDefaultVoiceAssistantApplicationUseCase: UpdateDefaultVoiceAssistantApplicationUseCase,
    private val getMyControlsDefaultConfigurationUseCase: GetMyControlsDefaultConfigurationUseCase,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val setSpotifyTapEnabledUseCase: SetSpotifyTapEnabledUseCase,
    private val updateMyControlsUseCase: UpdateMyControlsActionUseCase,
    private val getMyControlsConfigurationUseCase: GetMyControlsConfigurationUseCase,
    private val deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
) : BaseViewModelV2(savedStateHandler, deviceProvider), DefaultLifecycleObserver {

    /**
     * Recomputed at the start of every enableSpotifyTap, so a device connected after init is
     * judged by its own definition.
     */
    private var supportsMyControls: Boolean
    /**
     * Null until loaded or when the use case returns no configuration. Entries are changed in
     * place before each push, so the cache follows what was sent to the device.
     */
    private var buttonConfigurations: List<ButtonConfiguration>? = null

    /**
     * Only the connection observer writes this, and only to set spotifyTapEnabledOnDevice to true.
     */
    private val _uiState = MutableStateFlow(SpotifyDeepLinkUiState())
    val uiState = _uiState.asStateFlow()

    init {
        val connectedDevice = deviceProvider.connectedDevice
        // Initial value; enableSpotifyTap reads it again from the device connected at that time.
        supportsMyControls = connectedDevice?.definition.isMyControlsSupported()

        // Loads the current media configurations on its own scope, so they can arrive after a
        // Connected event. While the list is still null, enableSpotifyTap loads it itself.
        CoroutineScope(mainDispatcher).launch {
            buttonConfigurations =
                getMyControlsConfigurationUseCase.invoke(MyControlsHandler.Context.Media)?.buttonConfigurations
        }
    }

    /**
     * Ignores every state except Connected. Each Connected event launches a new coroutine, so a
     * reconnect runs the whole configuration again.
     */
    val deviceConnectionStateLiveDataObserver: Observer<DeviceConnectionState> =
        Observer {
            if (it is DeviceConnectionState.Connected) {
                CoroutineScope(mainDispatcher).launch {
                    enableSpotifyTap()
                    // Set only after enableSpotifyTap returns, so the flag follows the device
                    // writes; if enableSpotifyTap throws, the flag stays unset.
                    _uiState.update { it.copy(spotifyTapEnabledOnDevice = true) }
                }
            }
        }

    /**
     * Ensures Spotify Tap is enabled on the device and on State level
     */
    private suspend fun enableSpotifyTap() {
        // Resets to SYSTEM_DEFAULT only for Gaia devices whose product id supports
        // SpotifyTapVoiceAssistantReset. A null device or product id skips the reset.
        if (deviceProvider.connectedDevice?.productId?.let { DeviceToggle.SpotifyTapVoiceAssistantReset.isSupported(it) } == true &&
            deviceProvider.connectedDevice is GaiaAbstractDevice
        ) {
            updateDefaultVoiceAssistantApplicationUseCase.invoke(VoiceAssistantApplication.SYSTEM_DEFAULT)
        }
        supportsMyControls = deviceProvider.connectedDevice?.definition.isMyControlsSupported()
        if (supportsMyControls) {
            // Loads here when the init coroutine has not stored a list yet. If this load also
            // yields null, the loop below does nothing.
            if (buttonConfigurations == null) {
                buttonConfigurations =
                    getMyControlsConfigurationUseCase.invoke(MyControlsHandler.Context.Media)?.buttonConfigurations
            }
            // Defaults only supply a replacement action for gestures that lose the voice
            // assistant.
            val defaultConfiguration =
                getMyControlsDefaultConfigurationUseCase.invoke(MyControlsHandler.Context.Media)
            val defaultButtonConfigurations = defaultConfiguration?.buttonConfigurations
            // Each entry falls into one of three cases. On a Gaia device, a left double tap
            // without the voice assistant gets it. A left triple tap holding any other action is
            // cleared. Any other gesture holding the voice assistant is reset. A left double tap
            // on a non-Gaia device, or one that already has the voice assistant, is left as is.
            buttonConfigurations?.forEach { buttonConfig ->
                if (deviceProvider.connectedDevice is GaiaAbstractDevice &&
                    buttonConfig.button == Button.LEFT &&
                    buttonConfig.gesture == Gesture.DOUBLE_TAP &&
                    buttonConfig.selectedAction != Action(
                        "MEDIA_CONTEXT_VOICE_ASSISTANT",
                    )
                ) {
                    buttonConfig.selectedAction = Action("MEDIA_CONTEXT_VOICE_ASSISTANT")
                    updateMyControlsUseCase.invoke(MyControlsHandler.Context.Media, buttonConfig)
                } else if ((buttonConfig.button == Button.LEFT && buttonConfig.gesture == Gesture.DOUBLE_TAP) ||
                    buttonConfig.selectedAction != Action(
                        "MEDIA_CONTEXT_VOICE_ASSISTANT",
                    )
                ) {
                    // Reached by an unhandled left double tap and by any gesture without the voice
                    // assistant. Of these, only the left triple tap is written.
                    if (buttonConfig.button == Button.LEFT && buttonConfig.gesture == Gesture.TRIPLE_TAP) {
                        buttonConfig.selectedAction = Action("MEDIA_CONTEXT_NONE")
                        updateMyControlsUseCase.invoke(MyControlsHandler.Context.Media, buttonConfig)
                    }
                } else {
                    // Here the gesture holds the voice assistant and is not the left double tap.
                    // Example: a left triple tap with the voice assistant takes the default action
                    // for the same button and gesture; with no such default, it is written as
                    // none.
                    buttonConfig.selectedAction = Action("MEDIA_CONTEXT_NONE")

                    val defaultPairedGesture =
                        defaultButtonConfigurations?.firstOrNull {
                            // Default entries holding the voice assistant are skipped, so the
                            // reset never gives the voice assistant back to this gesture.
                            it.gesture == buttonConfig.gesture &&
                                it.button == buttonConfig.button &&
                                it.selectedAction != Action(
                                    "MEDIA_CONTEXT_VOICE_ASSISTANT",
                                )
                        }

                    if (defaultPairedGesture != null) {
                        buttonConfig.selectedAction = defaultPairedGesture.selectedAction
                    }

                    updateMyControlsUseCase.invoke(
                        MyControlsHandler.Context.Media,
                        buttonConfig,
                    )
                }
            }
        }
        // Runs even when MyControls is unsupported, so Spotify Tap is enabled even if no button
        // changed.
        setSpotifyTapEnabledUseCase.invoke(true)
        Analytics.logSpotifyTapToggled(
            true,
            context = CONTEXT,
            false,
        )
    }

    /**
     * Removing the observer here means connection events while paused trigger no device writes.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        deviceConnectionStateLiveData.removeObserver(deviceConnectionStateLiveDataObserver)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Attached on every resume and removed on pause, so the observer is active only while the
        // owner is resumed.
        deviceConnectionStateLiveData.observe(owner, deviceConnectionStateLiveDataObserver)
    }

    companion object {
        /**
         * Context label sent with the Spotify Tap analytics event.
         */
        const val CONTEXT = "deeplink"
    }
}
