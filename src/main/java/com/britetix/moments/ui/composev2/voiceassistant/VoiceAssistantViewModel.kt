/*
 * Backs the voice assistant settings screen. It reads the connected headset's capabilities, its
 * button mode, its default assistant and its MyControls layouts through use cases, then publishes
 * an assistant tile list and a carousel of help pages in one VoiceAssistantUiState flow. Tile
 * clicks run per-assistant checks such as Play services, Alexa login, permissions and app
 * installation, and then either write the new assistant to the device or raise a bottom sheet or
 * navigation flag. onResume registers observers and refetches data, and onPause removes them.
 * Carousel pages are built only after fetchVoiceAssistantData has run once.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.devices.definition.DongleDevice
import com.britetix.moments.jabralib.devices.definition.bistoFaqLinkRes
import com.britetix.moments.jabralib.devices.definition.dongleInfo
import com.britetix.moments.jabralib.devices.definition.isAmaAlexaWakewordSupported
import com.britetix.moments.jabralib.devices.definition.isBistoDeepLinkActivationSupported
import com.britetix.moments.jabralib.devices.definition.isBistoRebootActivationSupported
import com.britetix.moments.jabralib.devices.definition.isBistoSupported
import com.britetix.moments.jabralib.devices.definition.isBistoWakewordSupported
import com.britetix.moments.jabralib.devices.definition.isMyControlsSupported
import com.britetix.moments.jabralib.devices.definition.isVoiceAssistantLockedInMyControls
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.model.WakewordState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.GetESNUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase
import com.britetix.moments.jabralib.usecases.GetVoiceAssistantWakewordStatusUseCase
import com.britetix.moments.jabralib.usecases.IsGoogleBistoConnectedUseCase
import com.britetix.moments.jabralib.usecases.IsLEAudioConnectedUseCase
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.jabralib.usecases.UpdateVoiceAssistantWakewordStatusUseCase
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.customviews.TileCellData
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.alexawakeword.AlexaWakewordCard
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionDataProvider
import com.britetix.moments.ui.settings.voiceassistant.model.DeviceState
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.copy
import com.britetix.moments.voiceassistant.alexa.AlexaService
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import unnamed.SystemServices

/**
 * Also a DefaultLifecycleObserver, so its onResume and onPause run only after a screen adds it to
 * a lifecycle. The device data fetch and all observer wiring live in those callbacks, not in
 * construction.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class VoiceAssistantViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val appRepo: AppRepo,
    private val headsetPreferences: HeadsetPreferences,
    preferencesApplicationRepo: PreferencesApplicationRepo,
    private val preferencesCardRepository: PreferencesCardRepository,
    private val alexaAMAApkChecker: AlexaAMAApkChecker,
    private val getSupportedVoiceAssistantApplicationUseCase: GetSupportedVoiceAssistantApplicationsUseCase,
    private val getDefaultVoiceAssistantApplicationUseCase: GetDefaultVoiceAssistantApplicationUseCase,
    private val updateDefaultVoiceAssistantApplicationUseCase: UpdateDefaultVoiceAssistantApplicationUseCase,
    private val getButtonControlStateUseCase: GetButtonControlStateUseCase,
    private val updateButtonControlStateUseCase: UpdateButtonControlStateUseCase,
    private val isGoogleBistoConnectedUseCase: IsGoogleBistoConnectedUseCase,
    private val getVoiceAssistantWakewordStatusUseCase: GetVoiceAssistantWakewordStatusUseCase,
    private val updateVoiceAssistantWakewordStatusUseCase: UpdateVoiceAssistantWakewordStatusUseCase,
    private val getMyControlsConfigurationUseCase: GetMyControlsConfigurationUseCase,
    private val getMyControlsDefaultConfigurationUseCase: GetMyControlsDefaultConfigurationUseCase,
    private val updateMyControlsActionUseCase: UpdateMyControlsActionUseCase,
    private val isLEAudioConnectedUseCase: IsLEAudioConnectedUseCase,
    private val getESNUseCase: GetESNUseCase,
    @AppModule.MediaControls private val myControlsConfigLiveDataMedia: MyControlsConfigLiveData,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val voiceAssistantSelectionDataProvider: VoiceAssistantSelectionDataProvider,
    private val resourceProvider: ResourceProvider,
    private val deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    companion object {
        /**
         * Context label sent with every analytics event in this class except the system default
         * events, which build their own with_a_/without_a_ MyControls label.
         */
        const val CONTEXT = "voiceAssistant"
    }

    // Re-read from the RECORD_AUDIO grant only in onResume for GNP devices; otherwise it stays
    // false, which sends Alexa legacy clicks and carousels to the microphone permission path.
    private var hasMicrophonePermission = false
    // Starts true below API 34 and false from API 34 on; only onResume for GNP devices re-reads
    // it, from AlarmManager.
    private var hasExactAlarmPermission = false
    // Set at the end of fetchVoiceAssistantData and never reset; until then updateUIState rebuilds
    // tiles but leaves the carousel pages as they were.
    private var initialDataFetched = false
    // True when the device definition names a dongle other than DongleDevice.NONE; it adds a
    // dongle page to the Alexa, Alexa legacy and system default carousels.
    private var isDongleDevice = false
    // Option whose tile is shown selected and whose carousel is built; null makes the carousel
    // fall through to the Spotify/no-assistant page.
    private var selectedButtonControlOption: ButtonControlOption? = null
    private var supportsMyControls = false
    private var supportsAlexaWakeword = false
    private var supportsBistoWakeword = false
    // Last button mode read from the device; null when the read failed or has not happened yet,
    // which updateUIState treats as "derive the selection from the default application".
    private var buttonControlState: ButtonControl? = null
    // Written only by fetchVoiceAssistantData on Bisto devices when the query succeeds; a failed
    // query keeps the previous value.
    private var googleBistoConnected = false
    // Replaced on each fetch by the use case's list, or by an empty list when the read fails.
    var supportedVoiceAssistantApplications: List<VoiceAssistantApplication> = mutableStateListOf()
    // Current default assistant reported by the device; null until read or when the read fails.
    var voiceAssistantApplication: VoiceAssistantApplication? = null
    // Starts true, so Alexa counts as logged out until fetchVoiceAssistantData reads the AVS state
    // (GNP devices only) or the authorization listener reports a login.
    var isAlexaAuthenticationNeeded: Boolean = true
    // Fixed in init: GAIA for GaiaAbstractDevice instances, GNP otherwise, including when no
    // device is connected. AVS login, permission checks and the device and authorization observers
    // run only for GNP.
    private var connectedDeviceType: ConnectedDeviceType
    // Read once at construction. An LE Audio link makes the system default tile show only a
    // not-available dialog and reduces its carousel to a single not-enabled page.
    private val isLEAudioDevice: Boolean = isLEAudioConnectedUseCase()
    // Live media-context MyControls layout, refreshed on each fetch and by the media LiveData
    // observer.
    private var myControlsConfiguration: MyControlsConfiguration? = null
    // Factory media layout, compared with the live one to tell whether the user moved the voice
    // assistant action.
    private var defaultMyControlsConfiguration: MyControlsConfiguration? = null
    // supportsBisto is set in init. The two activation-style flags are read only when Bisto is
    // supported, and they decide which branch onGoogleBistoTileClicked and the Bisto carousel
    // take.
    private var supportsBisto: Boolean = false
    private var supportsBistoDeepLinkActivation: Boolean = false
    private var supportsBistoRebootActivation: Boolean = false
    // Alexa AMA wakeword state; null leaves the wakeword page out of the Alexa AMA carousel.
    private var alexaWakewordStatus: WakewordState? = null
    // Single state holder for the screen; every change goes through update with copy, so
    // collectors receive a new value each time.
    private val _uiState = MutableStateFlow(VoiceAssistantUiState())
    // Read once. When true, the Bisto carousel stays empty and the first-visit Bisto preselection
    // is skipped.
    private var fromChina = preferencesApplicationRepo.fromChina()
    val uiState = _uiState.asStateFlow()

    // Stored name of the last connected headset, filled on fetch and used in the disclaimer,
    // dongle and connection error texts.
    private var deviceName = ""
    // Device serial number sent with analytics; empty when the read fails.
    var serialNumber = ""
        private set

    // Snapshot state lists reused across rebuilds: the same instances are placed into uiState, and
    // each rebuild clears and refills them rather than assigning new lists.
    private val tileCellDataList = mutableStateListOf<TileCellData>()
    private val carouselPageList = mutableStateListOf<SoundPlusCarouselPage>()

    // Runs at construction, before any lifecycle callback; anything beyond the static device
    // capabilities waits for onResume.
    init {
        connectedDeviceType = if (deviceProvider.connectedDevice is GaiaAbstractDevice) {
            ConnectedDeviceType.GAIA
        } else {
            ConnectedDeviceType.GNP
        }
        // UPSIDE_DOWN_CAKE is API 34; below it this flag stays true and is never rechecked.
        hasExactAlarmPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE

        // The capability helpers are called on a nullable definition, so they also run when no
        // device is connected.
        viewModelScope.launch {
            val definition = deviceProvider.connectedDevice?.definition
            supportsMyControls = definition.isMyControlsSupported()
            supportsBisto = definition.isBistoSupported()
            supportsAlexaWakeword = definition.isAmaAlexaWakewordSupported()
            supportsBistoWakeword = definition.isBistoWakewordSupported()
            isDongleDevice =
                definition.dongleInfo != null && definition.dongleInfo != DongleDevice.NONE
            // First UI build, using default field values: tiles appear before any fetch, and the
            // carousel stays empty because initialDataFetched is still false.
            withContext(mainDispatcher) { updateUIState() }
            // Resolves the Bisto FAQ link from the definition's string resource and stores it in
            // the state in its own update.
            val linkToBistoInstructions =
                resourceProvider.getString((deviceProvider.connectedDevice?.definition).bistoFaqLinkRes)
            _uiState.update { state -> state.copy(bistoFaqUrl = linkToBistoInstructions) }
        }
        // Marks the Alexa wakeword discover card as dismissed for the connected device each time
        // this ViewModel is created.
        setCardDismissedForever()
    }

    // Rebuilds the tile list from scratch through VoiceAssistantTileHelper, which decides which
    // tiles exist and how they look; this class supplies only the inputs and click handlers. The
    // Bisto handler captures the googleBistoConnected argument, so a click sees the connection
    // state from the last rebuild, not the current field.
    private fun createVoiceAssistantTileList(
        supportedVoiceAssistantApplications: List<VoiceAssistantApplication>,
        googleBistoConnected: Boolean,
    ) {
        tileCellDataList.clear()
        tileCellDataList.addAll(
            VoiceAssistantTileHelper.createTileCellDataList(
                supportedVoiceAssistantApplications = supportedVoiceAssistantApplications,
                googleBistoConnected = googleBistoConnected,
                hasGooglePlayServices = appRepo.hasGooglePlayServices,
                isAlexaAMAInstalled = alexaAMAApkChecker.isAlexaAMAInstalled(),
                isAlexaAuthenticationNeeded = isAlexaAuthenticationNeeded,
                voiceAssistantResources = uiState.value.voiceAssistantResources,
                selectedButtonControlOption = selectedButtonControlOption,
                fromChina = fromChina,
                onSystemDefaultTileClicked = ::onSystemDefaultTileClicked,
                onGoogleBistoTileClicked = { onGoogleBistoTileClicked(googleBistoConnected) },
                onAlexaTileClicked = ::onAlexaTileClicked,
                onAlexaLegacyTileClicked = ::onAlexaLegacyTileClicked,
                isLEAudioDevice = isLEAudioDevice,
            ),
        )
    }

    // Shows the Spotify bottom sheet only while the button is in Spotify one-touch mode; in any
    // other mode the call changes nothing.
    private fun disableSpotify() {
        if (buttonControlState == ButtonControl.SPOTIFY_ONE_TOUCH) {
            _uiState.update { state ->
                state.copy(
                    tileCellDataList = tileCellDataList,
                    bottomSheetType = VoiceAssistantBottomSheetType.SPOTIFY,
                )
            }
        }
    }

    // Same as disableSpotify but raises the deep-link variant of the sheet; it is reached from the
    // deep-link Bisto path when Bisto is not connected.
    private fun disableSpotifyBistoDeeplink() {
        if (buttonControlState == ButtonControl.SPOTIFY_ONE_TOUCH) {
            _uiState.update { state ->
                state.copy(
                    tileCellDataList = tileCellDataList,
                    bottomSheetType = VoiceAssistantBottomSheetType.SPOTIFY_DEEPLINK,
                )
            }
        }
    }

    // Switches the button to voice assistant mode, starts AlexaService, re-reads the default
    // application and then sets ALEXA as default, which also rebuilds the tiles and carousel.
    // Called after a successful AVS login and from the legacy tile once all checks pass.
    private suspend fun enableAlexaLegacy() {
        updateButtonControlStateUseCase(ButtonControl.VOICE_ASSISTANT)
        MomentsApp.context.run {
            startService(Intent(this, AlexaService::class.java))
        }
        // Refreshed here so that, if writing ALEXA below fails, updateVoiceAssistant renders the
        // application the device currently reports.
        voiceAssistantApplication = getDefaultVoiceAssistantApplicationUseCase()?.successOrNull()
        updateVoiceAssistant(VoiceAssistantApplication.ALEXA)
    }

    // Loads every device-backed field in a fixed order. Each read goes through successOrNull, so a
    // failed result becomes null or the shown fallback (empty list, empty string). Callers run
    // updateUIState afterwards to render the result.
    private suspend fun fetchVoiceAssistantData() {
        buttonControlState = getButtonControlStateUseCase()?.successOrNull()
        supportedVoiceAssistantApplications =
            getSupportedVoiceAssistantApplicationUseCase()?.successOrNull()?.toList() ?: arrayListOf()
        if (supportsBisto) {
            isGoogleBistoConnectedUseCase()?.onSuccess {
                googleBistoConnected = it
            }
            // The activation-style flags are read only inside this block, so on non-Bisto devices
            // they keep their false start values.
            supportsBistoDeepLinkActivation = (deviceProvider.connectedDevice?.definition).isBistoDeepLinkActivationSupported()
            supportsBistoRebootActivation = (deviceProvider.connectedDevice?.definition).isBistoRebootActivationSupported()
        }
        if (connectedDeviceType == ConnectedDeviceType.GNP) {
            // AVS login state is checked only for GNP devices; on GAIA devices
            // isAlexaAuthenticationNeeded keeps whatever value it had.
            val avsAuthorizationManager = AvsAuthorizationManager(MomentsApp.context)
            isAlexaAuthenticationNeeded = avsAuthorizationManager.getAuthenticationNeeded()
        }

        voiceAssistantApplication = getDefaultVoiceAssistantApplicationUseCase()?.successOrNull()

        if (supportsAlexaWakeword) {
            // Wakeword status is read only for the Alexa AMA application.
            alexaWakewordStatus = getVoiceAssistantWakewordStatusUseCase(VoiceAssistantApplication.ALEXAAMA)?.successOrNull()
        }
        if (supportsMyControls) {
            // MyControls layouts are read only on supporting devices; elsewhere both stay at their
            // previous values, which are null at start.
            myControlsConfiguration = getMyControlsConfigurationUseCase(MyControlsHandler.Context.Media)
            defaultMyControlsConfiguration = getMyControlsDefaultConfigurationUseCase(MyControlsHandler.Context.Media)
        }
        // The name is looked up by the last connected headset id stored in preferences, not by the
        // device object in deviceProvider.
        deviceName = headsetPreferences.getNameById(headsetPreferences.lastConnectedHeadsetId)
        serialNumber = getESNUseCase()?.successOrNull() ?: ""
        // From here on, updateUIState also rebuilds the carousel pages.
        initialDataFetched = true
    }

    // Finds the simplest gesture carrying the given action on each earbud and returns its press
    // text with an earbud label. Equal weights mean both earbuds, so the shared R/L label is used;
    // otherwise the lower weight wins. Example: right holds the action on DOUBLE_TAP (weight 2)
    // and left on SINGLE_TAP (weight 1), so the result is the single-press text with the left
    // earbud label. When neither earbud holds it, both weights are 4 and two empty strings are
    // returned.
    private fun getActionSpecificConfig(action: Action, config: MyControlsConfiguration): Pair<String, String> {
        val rightButtonActions = config.buttonConfigurations.filter { configuration -> configuration.selectedAction == action && configuration.button == Button.RIGHT }
        val leftButtonActions = config.buttonConfigurations.filter { configuration -> configuration.selectedAction == action && configuration.button == Button.LEFT }
        val simplestRight = getSimplestGesture(rightButtonActions)
        val simplestLeft = getSimplestGesture(leftButtonActions)

        // 4 is the weight getSimplestGesture returns for an empty list, so this test excludes the
        // case where the action is on no button.
        if ((simplestRight.first == simplestLeft.first) && simplestRight.first != 4) {
            return simplestRight.second to uiState.value.voiceAssistantResources.commonRLEarbudLowercase
        } else if (simplestRight.first < simplestLeft.first) {
            return simplestRight.second to getButtonString(Button.RIGHT)
        } else if (simplestLeft.first < simplestRight.first) {
            return simplestLeft.second to getButtonString(Button.LEFT)
        }
        return "" to ""
    }

    // Lowercase earbud label for one button, read from the resources in the current state.
    private fun getButtonString(button: Button): String {
        return when (button) {
            Button.LEFT -> uiState.value.voiceAssistantResources.commonLEarbudLowercase
            Button.RIGHT -> uiState.value.voiceAssistantResources.commonREarbudLowercase
        }
    }

    // Builds the "how to call the assistant" text for devices described without MyControls, using
    // a fixed gesture and button for each product family. Willow and Fuxi models name the sound
    // mode button, and the other listed families name an earbud.
    private fun getCardDescriptionForNonMyControlDevices(
        resources: VoiceAssistantResources,
        device: Device,
        voiceAssistantString: String?,
    ): String {
        return when (device.productId) {
            DeviceProductId.PEACOCK,
            DeviceProductId.WOODPECKER,
            DeviceProductId.SWAN,
            DeviceProductId.TOUCAN,
            DeviceProductId.FLORENCE_ACTIVE,
            DeviceProductId.FLORENCE_WL,
            -> {
                VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                    resources.butConfigDoublePress,
                    uiState.value.voiceAssistantResources.commonLEarbudLowercase,
                )
            }
            DeviceProductId.FLAMINGO -> {
                VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                    resources.butConfigDoublePress,
                    uiState.value.voiceAssistantResources.commonREarbudLowercase,
                )
            }
            DeviceProductId.BEZOS,
            DeviceProductId.BEZOS_ACTIVE,
            DeviceProductId.BEZOS_PRO,
            -> {
                VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                    resources.commonPressHold,
                    uiState.value.voiceAssistantResources.commonREarbudLowercase,
                )
            }
            DeviceProductId.WILLOW_MONO_MS,
            DeviceProductId.WILLOW_MONO_UC,
            DeviceProductId.WILLOW_MS,
            DeviceProductId.WILLOW_UC,
            DeviceProductId.WILLOW_SECURE_MS,
            DeviceProductId.WILLOW_SECURE_UC,
            DeviceProductId.FUXI_UC,
            DeviceProductId.FUXI_DATA,
            DeviceProductId.FUXI_MS,
            -> {
                VoiceAssistantResourceHelper.getVaUseVaSingleBtn(
                    resources.commonPressHold,
                    resources.commonSoundModeButton,
                    resources.commonVoiceAssistant,
                )
            }
            DeviceProductId.HAZEL_MS -> {
                VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                    resources.mcPressHold,
                    uiState.value.voiceAssistantResources.commonLEarbudLowercase,
                )
            }
            else -> {
                // Unlisted products get a single-press text naming the mute button and the
                // assistant, but only when an assistant name is given; otherwise the text is
                // empty.
                if (!voiceAssistantString.isNullOrBlank()) {
                    VoiceAssistantResourceHelper.getVaUseVaSingleBtnNotInCallTxt(
                        resources.butConfigSinglePress,
                        uiState.value.voiceAssistantResources.commonMuteVoiceButton,
                        voiceAssistantString,
                    )
                } else {
                    ""
                }
            }
        }
    }

    // Returns the lowest-effort gesture in the list with its weight: SINGLE_TAP 1, DOUBLE_TAP 2,
    // TRIPLE_TAP 3. A SINGLE_TAP ends the search at once, because forEach is inline and the return
    // leaves the whole function. Example: gestures [TRIPLE_TAP, DOUBLE_TAP] start at TRIPLE_TAP,
    // move to DOUBLE_TAP and yield weight 2. An empty list yields weight 4 with empty text, which
    // ranks below every real gesture.
    private fun getSimplestGesture(configList: List<ButtonConfiguration>): Pair<Int, String> {
        if (configList.isNotEmpty()) {
            var simplestTap = configList.first().gesture
            configList.forEach { configuration ->
                if (configuration.gesture == Gesture.SINGLE_TAP) {
                    return getWeightedGestureString(uiState.value, configuration.gesture)
                } else if (configuration.gesture == Gesture.DOUBLE_TAP && simplestTap != Gesture.SINGLE_TAP) {
                    simplestTap = configuration.gesture
                } else if (configuration.gesture == Gesture.TRIPLE_TAP && simplestTap != Gesture.SINGLE_TAP && simplestTap != Gesture.DOUBLE_TAP) {
                    simplestTap = configuration.gesture
                }
            }
            return getWeightedGestureString(uiState.value, simplestTap)
        }
        return (4 to "")
    }

    // Produces the carousel description for an assistant from where the voice assistant action
    // sits in MyControls. The text is set only when both the press text and the earbud label were
    // found. The hyperlink text is set only for ALEXA_AMA, so every other option gets an empty
    // second element.
    private fun getVoiceAssistanceCarouselStringPair(
        voiceAssistantResources: VoiceAssistantResources,
        config: MyControlsConfiguration?,
        voiceAssistant: ButtonControlOption,
    ): Pair<String, String> {
        var text = ""
        var hyperlinkText = ""

        val stringPair = config?.let { getActionSpecificConfig(Action(MY_CONTROLS_ACTION_VOICE_ASSISTANTS), it) }
        if (stringPair != null && stringPair.first.isNotEmpty() && stringPair.second.isNotEmpty()) {
            text = VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(stringPair.first, stringPair.second)

            when (voiceAssistant) {
                ButtonControlOption.ALEXA_AMA -> hyperlinkText = voiceAssistantResources.vaAlexaSettings
                else -> {
                }
            }
        }
        return text to hyperlinkText
    }

    // Maps a gesture to its ranking weight and press text; getActionSpecificConfig compares these
    // weights.
    private fun getWeightedGestureString(uiState: VoiceAssistantUiState, gesture: Gesture): Pair<Int, String> {
        return when (gesture) {
            Gesture.SINGLE_TAP -> 1 to uiState.voiceAssistantResources.butConfigSinglePress
            Gesture.DOUBLE_TAP -> 2 to uiState.voiceAssistantResources.butConfigDoublePress
            Gesture.TRIPLE_TAP -> 3 to uiState.voiceAssistantResources.butConfigTriplePress
        }
    }

    // Raises the Alexa bottom sheet; used by the connection error page of the Alexa legacy
    // carousel.
    private fun logIntoAlexa() {
        _uiState.update { state ->
            state.copy(
                bottomSheetType = VoiceAssistantBottomSheetType.ALEXA,
            )
        }
    }

    // Sets the logoutOfAlexa flag, which stays set until resetOpenShowState clears it.
    private fun logoutAlexa() {
        _uiState.update { state ->
            state.copy(
                logoutOfAlexa = true,
            )
        }
    }

    // Only these four applications have a tile option. null and every other application map to
    // null, which updateUIState keeps as "no selection" and updateVoiceAssistant replaces with
    // SYSTEM_DEFAULT.
    private fun mapVoiceAssistantApplicationToButtonControlOption(voiceAssistantApplication: VoiceAssistantApplication?) = when (voiceAssistantApplication) {
        null -> null
        VoiceAssistantApplication.SYSTEM_DEFAULT -> ButtonControlOption.SYSTEM_DEFAULT
        VoiceAssistantApplication.ALEXAAMA -> ButtonControlOption.ALEXA_AMA
        VoiceAssistantApplication.GOOGLE_BISTO -> ButtonControlOption.GOOGLE_BISTO
        VoiceAssistantApplication.ALEXA -> ButtonControlOption.ALEXA
        else -> null
    }

    // Alexa legacy activation checks, in order, the API key, AVS login, microphone permission and
    // exact alarm permission. It stops at the first failure, raises the matching bottom sheet and
    // logs the reason. The clicked option is recorded first, whatever the outcome.
    private fun onAlexaLegacyTileClicked() {
        _uiState.update { state ->
            state.copy(
                clickedVoiceAssistant = ButtonControlOption.ALEXA,
            )
        }
        viewModelScope.launch {
            withContext(mainDispatcher) {
                if (appRepo.hasAlexaApiKey) {
                    if (isAlexaAuthenticationNeeded) {
                        updateNotActivated(VoiceAssistantBottomSheetType.ALEXA_LOGIN)
                        Analytics.logVaAlexaLegacyNotActivationReason(reason = VO_ALEXA_LOGIN, context = CONTEXT)
                        Analytics.logVaAlexaLegacyActivationFailed(reason = VO_ALEXA_LOGIN, context = CONTEXT)
                    } else if (!hasMicrophonePermission) {
                        updateNotActivated(VoiceAssistantBottomSheetType.MICROPHONE_PERMISSION)
                        Analytics.logVaAlexaLegacyNotActivationReason(reason = VO_MICROPHONE_PERMISSION, context = CONTEXT)
                        Analytics.logVaAlexaLegacyActivationFailed(reason = VO_MICROPHONE_PERMISSION, context = CONTEXT)
                    } else if (!hasExactAlarmPermission) {
                        updateNotActivated(VoiceAssistantBottomSheetType.ALARM_PERMISSION)
                        Analytics.logVaAlexaLegacyNotActivationReason(reason = VO_ALARM_PERMISSION, context = CONTEXT)
                        Analytics.logVaAlexaLegacyActivationFailed(reason = VO_ALARM_PERMISSION, context = CONTEXT)
                    } else {
                        // After enabling, an activated event and a failure event with reason VO_NA
                        // are both logged. The MyControls flags sent are: MyControls is supported
                        // and no default application is known, and MyControls is supported and the
                        // button is in single-function-left mode.
                        enableAlexaLegacy()
                        Analytics.logVaAlexaLegacyActivated(
                            context = CONTEXT,
                            isVoiceAssistantEnabledInMyControls = supportsMyControls && voiceAssistantApplication == null,
                            esn = serialNumber,
                            singleFunctionLeftButtonInMyControlsConfig = (supportsMyControls && buttonControlState == ButtonControl.SINGLE_FUNCTION_LEFT),
                        )
                        Analytics.logVaAlexaLegacyActivationFailed(reason = VO_NA, context = CONTEXT)
                    }
                } else {
                    // Without an Alexa API key, neither login nor permissions are checked; only
                    // the generic Alexa sheet is shown.
                    updateNotActivated(VoiceAssistantBottomSheetType.ALEXA_GENERIC)
                    Analytics.logVaAlexaLegacyActivationFailed(reason = VO_FIREBASE_KEY, context = CONTEXT)
                }
            }
        }
    }

    // Alexa AMA activation requires, in this order, that the Alexa app is installed and that AVS
    // login is not needed. If both hold, setAlexaAMAActive sets ALEXAAMA as default in its own
    // coroutine, and the activation analytics follow.
    private fun onAlexaTileClicked() {
        _uiState.update { state ->
            state.copy(
                clickedVoiceAssistant = ButtonControlOption.ALEXA_AMA,
            )
        }
        viewModelScope.launch {
            withContext(mainDispatcher) {
                if (!alexaAMAApkChecker.isAlexaAMAInstalled()) {
                    updateNotActivated(VoiceAssistantBottomSheetType.ALEXA_AMA_NOT_INSTALLED)
                    Analytics.logVaAlexaActivationFailed(reason = VO_ALEXA_AMA_NOT_INSTALLED, context = CONTEXT)
                } else if (isAlexaAuthenticationNeeded) {
                    updateNotActivated(VoiceAssistantBottomSheetType.ALEXA_AMA_NOT_LOGGEED)
                    Analytics.logVaAlexaActivationFailed(reason = VO_ALEXA_AUTHENTICATION_NEEDED, context = CONTEXT)
                } else {
                    setAlexaAMAActive()
                    Analytics.logVaAlexaActivated(
                        context = CONTEXT,
                        numberOfWakeWordVoiceAssistantsActivated = supportedVoiceAssistantApplications.count { voiceAssistantApplication -> voiceAssistantApplication.isWakeWordApplication() },
                        voiceAssistantEnabled = supportedVoiceAssistantApplications.map { voiceAssistantApplication -> voiceAssistantApplication }
                            .toString().replace("[", "").replace("]", "").replace(", ", "_and_"),
                        singleFunctionLeftButtonInMyControlsConfig = (supportsMyControls && buttonControlState == ButtonControl.SINGLE_FUNCTION_LEFT),
                        esn = serialNumber,
                    )
                    Analytics.logVaAlexaActivationFailed(reason = VO_NA, context = CONTEXT)
                }
            }
        }
    }

    // Picks one of three activation paths by device capability. Reboot-activation devices need
    // Bisto connected, then check Spotify mode and then whether Bisto is already the default.
    // Deep-link devices activate at once when connected, and otherwise show a Spotify or deep-link
    // sheet. Other devices check Play services and the connection field in a coroutine and log
    // analytics. The first two paths use the connection state passed in from the tile; the last
    // reads the field.
    private fun onGoogleBistoTileClicked(googleBistoConnected: Boolean) {
        _uiState.update { state ->
            state.copy(
                clickedVoiceAssistant = ButtonControlOption.GOOGLE_BISTO,
            )
        }

        // Reboot activation is tested first and returns, so a device with both capabilities never
        // takes the deep-link path here.
        if (supportsBistoRebootActivation) {
            if (googleBistoConnected) {
                if (buttonControlState == ButtonControl.SPOTIFY_ONE_TOUCH) {
                    disableSpotify()
                } else if (voiceAssistantApplication != VoiceAssistantApplication.GOOGLE_BISTO) {
                    // Bisto is connected but another assistant is the default, so a selection
                    // dialog is shown instead of switching directly.
                    showBistoSelectDialog()
                } else {
                    setGoogleBistoActive()
                }
            } else {
                updateNotActivated(VoiceAssistantBottomSheetType.BISTO_GENERIC)
            }
            return
        }

        if (supportsBistoDeepLinkActivation) {
            if (googleBistoConnected) {
                setGoogleBistoActive()
            } else if (buttonControlState == ButtonControl.SPOTIFY_ONE_TOUCH) {
                disableSpotifyBistoDeeplink()
            } else {
                openBistoDeeplinkBottomSheet()
            }
            return
        }

        viewModelScope.launch {
            withContext(mainDispatcher) {
                // Checked in order, Play services and then the Bisto connection; Bisto is set
                // active and logged only when both hold.
                if (!appRepo.hasGooglePlayServices) {
                    updateNotActivated(VoiceAssistantBottomSheetType.BISTO_GENERIC)
                    Analytics.logVaBistoActivationFailed(reason = VO_GOOGLE_PLAY, context = CONTEXT)
                } else if (!this@VoiceAssistantViewModel.googleBistoConnected) {
                    updateNotActivated(VoiceAssistantBottomSheetType.BISTO_WIZARD)
                    Analytics.logVaBistoActivationFailed(reason = VO_BT_HANDSET_CONNECTION, context = CONTEXT)
                } else {
                    setGoogleBistoActive()
                    Analytics.logVaBistoActivated(
                        context = CONTEXT,
                        numberOfWakeWordVoiceAssistantsActivated = supportedVoiceAssistantApplications.count {
                            it.isWakeWordApplication()
                        },
                        voiceAssistantEnabled = supportedVoiceAssistantApplications.toString().replace("[", "").replace("]", "")
                            .replace(", ", "_and_"),
                        esn = serialNumber,
                    )
                    Analytics.logVaBistoActivationFailed(reason = VO_NA, context = CONTEXT)
                }
            }
        }
    }

    // On an LE Audio link the click only shows the not-available dialog and leaves the selection
    // unchanged.
    private fun onSystemDefaultTileClicked() {
        if (isLEAudioDevice) {
            _uiState.update { state ->
                state.copy(
                    showVANotAvailableDialog = true,
                )
            }
        } else {
            _uiState.update { state ->
                state.copy(
                    clickedVoiceAssistant = ButtonControlOption.SYSTEM_DEFAULT,
                )
            }
            viewModelScope.launch {
                withContext(mainDispatcher) {
                    // The analytics context is with_a_MyControls or without_a_MyControls,
                    // depending on device support.
                    val context = "${if (supportsMyControls) "with_a_" else "without_a_"}MyControls"
                    Analytics.logVaSystemDefaultActivated(
                        context = context,
                        voiceAssistantEnabled = voiceAssistantApplication.toString(),
                        esn = serialNumber,
                    )
                    Analytics.logVaSystemDefaultActivationFailed(reason = VO_NA, context = context)
                    // Activation runs after the analytics events and launches its own coroutine.
                    setDefaultVoiceAssistantActive()
                }
            }
        }
    }

    // Forwards device updates that carry an Alexa product id to the Alexa library, together with
    // the product DSN; other states, and updates without an id, are ignored.
    private fun onVoiceAssistantDeviceStateChange(newState: DeviceState?) {
        when (newState) {
            is DeviceState.DeviceUpdate -> {
                newState.alexaProductId?.let {
                    Alexa.deviceConnected(it, newState.productDsn)
                }
            }
            else -> {
            }
        }
    }

    // One-shot navigation flags like this one stay true until resetOpenShowState clears them.
    private fun openAlexaAMASettingsPage() {
        _uiState.update { state ->
            state.copy(
                openAlexaAMASettingsPage = true,
            )
        }
    }

    private fun openExactAlarmSetting() {
        _uiState.update { state ->
            state.copy(
                openExactAlarmSetting = true,
            )
        }
    }

    private fun openMyControlsActivity() {
        _uiState.update { state ->
            state.copy(
                openMyControlsActivity = true,
            )
        }
    }

    private fun setCardDismissedForever() {
        preferencesCardRepository.setCardDismissedForever(
            AlexaWakewordCard,
            deviceProvider.connectedDevice,
        )
    }

    // Builds the carousel pages for one option from the current fields and returns them; it does
    // not touch uiState, so callers store the list. Each option picks its pages from device
    // support, permissions and login state. The dongle page is added only when the product id maps
    // to HeadsetData and the device has a dongle.
    private fun setCarouselCards(
        voiceAssistantResources: VoiceAssistantResources,
        buttonControlOption: ButtonControlOption,
    ): List<SoundPlusCarouselPage> {
        val connectedDevice = deviceProvider.connectedDevice
        val headsetData = connectedDevice?.productId?.let {
            HeadsetData.fromProductId(it)
        }
        val carouselPageList = arrayListOf<SoundPlusCarouselPage>()
        when (buttonControlOption) {
            ButtonControlOption.ALEXA_AMA -> {
                var description = ""
                var hyperLinkText = voiceAssistantResources.vaAlexaSettings
                var hyperLinkAction: (() -> Unit)? = null
                // MyControls-derived text is used only when the device supports MyControls and the
                // assistant is not locked there. Otherwise a connected device gets fixed
                // per-product text, and with no device the description stays empty.
                if (supportsMyControls && !(connectedDevice?.definition).isVoiceAssistantLockedInMyControls()) {
                    val stringPair = getVoiceAssistanceCarouselStringPair(
                        uiState.value.voiceAssistantResources,
                        myControlsConfiguration,
                        ButtonControlOption.ALEXA_AMA,
                    )
                    if (stringPair.first.isNotEmpty() && stringPair.second.isNotEmpty()) {
                        description = stringPair.first
                        hyperLinkText = stringPair.second
                    } else {
                        // No gesture carries the voice assistant action, so the page points to
                        // MyControls and gets a click action that opens it.
                        description = voiceAssistantResources.vaUseVaNoBtnCtrlTxt
                        hyperLinkText = voiceAssistantResources.goToMc
                        hyperLinkAction = { openMyControlsActivity() }
                    }
                } else if (connectedDevice != null) {
                    description = getCardDescriptionForNonMyControlDevices(
                        voiceAssistantResources,
                        connectedDevice,
                        voiceAssistantResources.amazonAlexa,
                    )
                }

                // The wakeword page appears only when a status was read, and its switch starts on
                // only for Status.ON.
                alexaWakewordStatus?.let {
                    val switchState = it.status == WakewordState.Status.ON
                    carouselPageList.add(
                        AlexaCarouselPage1(
                            initialState = switchState,
                            title = voiceAssistantResources.vaCardAlexaVoiceAccessHdr,
                            description1 = voiceAssistantResources.vaCardAlexaVoiceAccessTxt,
                            description2 = voiceAssistantResources.vaAlexaVoiceAccessSetting,
                            onUpdateVoiceAssistantWakewordStatus = { state ->
                                updateVoiceAssistantWakewordStatus(state)
                            },
                        ),
                    )
                }

                // The disclaimer page is always present for Alexa AMA and links to the Alexa app
                // settings.
                carouselPageList.add(
                    AlexaCarouselPage2(
                        title = voiceAssistantResources.vaCardAlexaDisclaimerHdr,
                        description1 = VoiceAssistantResourceHelper.getAlexaDisclaimerText(deviceName),
                        description2 = voiceAssistantResources.vaAlexaSettings,
                        onClick = { openAlexaAMASettingsPage() },
                    ),
                )

                carouselPageList.add(
                    AlexaCarouselPage2(
                        title = voiceAssistantResources.vaCardUseAlexaHdr,
                        description1 = description,
                        description2 = hyperLinkText,
                        onClick = hyperLinkAction,
                    ),
                )
                if (headsetData != null && isDongleDevice) {
                    val dongleText = VoiceAssistantResourceHelper.getDongleText(deviceName)
                    carouselPageList.add(
                        DongleCarouselPage(title = voiceAssistantResources.vaCardDongleHdr, description = dongleText),
                    )
                }
            }
            ButtonControlOption.SYSTEM_DEFAULT -> {
                var description = ""
                var hyperLinkText = voiceAssistantResources.goToMc
                var hyperLinkAction: (() -> Unit)? = null
                // An LE Audio link gets only the not-enabled page, with no link and no dongle
                // page.
                if (isLEAudioDevice) {
                    carouselPageList.add(
                        SystemDefaultCarouselPage(
                            title = voiceAssistantResources.vaCardVaNotEnabledHdr,
                            description1 = voiceAssistantResources.vaCardNotEnabledGenericTxt,
                            description2 = "",
                            onClick = null,
                        ),
                    )
                } else {
                    if (supportsMyControls && !(connectedDevice?.definition).isVoiceAssistantLockedInMyControls()) {
                        val stringPair = getVoiceAssistanceCarouselStringPair(
                            uiState.value.voiceAssistantResources,
                            myControlsConfiguration,
                            ButtonControlOption.SYSTEM_DEFAULT,
                        )
                        // Only the text is checked here, because
                        // getVoiceAssistanceCarouselStringPair returns an empty hyperlink for
                        // every option except ALEXA_AMA.
                        if (stringPair.first.isNotEmpty()) {
                            description = stringPair.first
                        } else {
                            description = voiceAssistantResources.vaUseVaNoBtnCtrlTxt
                            hyperLinkText = voiceAssistantResources.goToMc
                            hyperLinkAction = { openMyControlsActivity() }
                        }
                    } else if (connectedDevice != null) {
                        description = getCardDescriptionForNonMyControlDevices(
                            voiceAssistantResources,
                            connectedDevice,
                            voiceAssistantResources.commonVoiceAssistant,
                        )
                    }

                    carouselPageList.add(
                        SystemDefaultCarouselPage(
                            title = voiceAssistantResources.vaUseVaHdr,
                            description1 = description,
                            description2 = hyperLinkText,
                            onClick = hyperLinkAction,
                        ),
                    )
                    if (headsetData != null && isDongleDevice) {
                        val dongleText = VoiceAssistantResourceHelper.getDongleText(deviceName)
                        carouselPageList.add(
                            DongleCarouselPage(title = voiceAssistantResources.vaCardDongleHdr, description = dongleText),
                        )
                    }
                }
            }
            ButtonControlOption.GOOGLE_BISTO -> {
                // There are no Bisto pages at all for users flagged fromChina or without Play
                // services, so the carousel is then empty.
                if (!fromChina && appRepo.hasGooglePlayServices) {
                    val description = VoiceAssistantResourceHelper.getUseVoiceAssistantDescription(
                        voiceAssistantResources.commonPressHold,
                        voiceAssistantResources.commonREarbudLowercase,
                    )
                    // The settings link on the usage page starts the deep-link flow only on
                    // deep-link devices; elsewhere it has no action.
                    val carouselAction = if (supportsBistoDeepLinkActivation) { ::startBistoDeeplinkActivationFlow } else { null }
                    // Connected and not locked gives usage pages. Otherwise an activation page is
                    // shown whose text and button depend on the activation style, with deep link
                    // taking precedence over reboot.
                    if (googleBistoConnected && !(connectedDevice?.definition).isVoiceAssistantLockedInMyControls()) {
                        carouselPageList.add(
                            GoogleBistoCarouselPage1(
                                title = voiceAssistantResources.vaCardUseBistoHdr,
                                description1 = description,
                                description2 = voiceAssistantResources.vaGoToBistoSettingsBtn,
                                clickEvent = carouselAction,
                            ),
                        )
                        // The "Hey Google" page is added only for devices whose definition
                        // supports the Bisto wakeword.
                        if (supportsBistoWakeword) {
                            carouselPageList.add(
                                GoogleBistoCarouselPage2(
                                    title = voiceAssistantResources.vaCardHeyGoogleHdr,
                                    description = voiceAssistantResources.vaCardHeyGoogleTxt,
                                ),
                            )
                        }
                        carouselPageList.add(
                            GoogleBistoCarouselPage2(
                                title = voiceAssistantResources.vaCardNoVolumeControlHdr,
                                description = voiceAssistantResources.vaCardBistoNoVolumeControlTxt,
                            ),
                        )
                    } else if (supportsBistoDeepLinkActivation) {
                        carouselPageList.add(
                            GoogleBistoCarouselPage3(
                                title = voiceAssistantResources.vaActivateGoogleHdr,
                                description = voiceAssistantResources.vaActivateGoogleBistoDeeplinkTxt,
                                buttonText = voiceAssistantResources.vaGoToBistoSettingsBtn,
                                onClick = ::startBistoDeeplinkActivationFlow,
                            ),
                        )
                    } else if (supportsBistoRebootActivation) {
                        carouselPageList.add(
                            GoogleBistoCarouselPage3(
                                title = voiceAssistantResources.vaActivateGoogleHdr,
                                description = voiceAssistantResources.vaActivateGoogleBistoGenericTxt,
                                buttonText = voiceAssistantResources.commonViewFaq,
                                onClick = ::showBistoFaqInstructionsPage,
                            ),
                        )
                    } else {
                        carouselPageList.add(
                            GoogleBistoCarouselPage3(
                                title = voiceAssistantResources.vaActivateGoogleHdr,
                                description = voiceAssistantResources.vaActivateGoogleBistoStepsTxt,
                                buttonText = voiceAssistantResources.commonViewFaq,
                                onClick = ::showBistoFaqInstructionsPage,
                            ),
                        )
                    }
                }
            }
            ButtonControlOption.ALEXA -> {
                var description = ""
                var hyperLinkAction: (() -> Unit)? = null
                // Alexa legacy shows a single blocking page for the first unmet condition: login,
                // then microphone, then exact alarm. This is the order of the tile click checks,
                // except that the API key is not checked here. Only when all three pass is the
                // usage page with a logout link built.
                if (isAlexaAuthenticationNeeded) {
                    carouselPageList.add(
                        AlexaLegacyCarouselPage1(
                            title = voiceAssistantResources.vaCardConnectionErrorHdr,
                            description1 = VoiceAssistantResourceHelper.getVaCardConnectionErrorText(deviceName),
                            description2 = voiceAssistantResources.vaAlexaLoginBtn,
                            onClick = { logIntoAlexa() },
                        ),
                    )
                } else if (!hasMicrophonePermission) {
                    carouselPageList.add(
                        AlexaLegacyCarouselPage1(
                            title = voiceAssistantResources.vaCardMicrophonePermissionHdr,
                            description1 = voiceAssistantResources.vaCardMicrophonePermissionTxt,
                            description2 = voiceAssistantResources.commonSettingsBtn,
                            onClick = { openSettings() },
                        ),
                    )
                } else if (!hasExactAlarmPermission) {
                    carouselPageList.add(
                        AlexaLegacyCarouselPage1(
                            title = voiceAssistantResources.vaCardAlexaAlarmPermissionHdr,
                            description1 = voiceAssistantResources.vaCardAlexaAlarmPermissionTxt,
                            description2 = voiceAssistantResources.commonSettingsBtn,
                            onClick = { openExactAlarmSetting() },
                        ),
                    )
                } else {
                    // The logout action launches a coroutine that only raises the logoutOfAlexa
                    // flag.
                    hyperLinkAction = { viewModelScope.launch { logoutAlexa() } }
                    if (connectedDevice != null) {
                        description = getCardDescriptionForNonMyControlDevices(
                            voiceAssistantResources,
                            connectedDevice,
                            voiceAssistantResources.amazonAlexa,
                        )
                    }
                    carouselPageList.add(
                        AlexaLegacyCarouselPage1(
                            title = voiceAssistantResources.vaCardUseAlexaHdr,
                            description1 = description,
                            description2 = voiceAssistantResources.vaAlexaLogoutBtn,
                            onClick = hyperLinkAction,
                        ),
                    )
                    if (headsetData != null && isDongleDevice) {
                        val dongleText = VoiceAssistantResourceHelper.getDongleText(deviceName)
                        carouselPageList.add(
                            DongleCarouselPage(title = voiceAssistantResources.vaCardDongleHdr, description = dongleText),
                        )
                    }
                }
            }
            else -> {
                // SPOTIFY and any other option get a single page saying no assistant is enabled.
                carouselPageList.add(
                    NoVoiceAssistantSelectedPage(
                        title = voiceAssistantResources.vaCardVaNotEnabledHdr,
                        description = voiceAssistantResources.vaCardNotEnabledGenericTxt,
                    ),
                )
            }
        }
        return carouselPageList
    }

    // Sets the flag for opening the Bisto FAQ page; it is the click target of the generic and
    // reboot activation pages.
    private fun showBistoFaqInstructionsPage() {
        _uiState.update { state ->
            state.copy(
                openBistoFaqInstructionsPage = true,
            )
        }
    }

    private fun updateExactAlarmPermissionStatus() {
        // Gets the AlarmManager by the "alarm" service name. canScheduleExactAlarms needs API 31,
        // and the only caller runs this on API 34 and up.
        hasExactAlarmPermission = (SystemServices.getSystemService("alarm") as AlarmManager).canScheduleExactAlarms()
    }

    private fun updateMicrophonePermissionStatus() {
        // True only when RECORD_AUDIO is granted to the application context.
        hasMicrophonePermission =
            ContextCompat.checkSelfPermission(
                MomentsApp.context,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED
    }

    // Reconciles MyControls with voice assistant button mode after switching the mode and
    // re-reading it. A right single tap is set to play/pause when it holds anything else. Any
    // other gesture holding the voice assistant action is set back to its factory action, or to
    // NONE when the factory action is itself the voice assistant. Each change is written through
    // the use case; myControlsConfiguration is iterated as read earlier and is not reassigned
    // here.
    private suspend fun updateMyControlsForVA() {
        updateButtonControlStateUseCase(ButtonControl.VOICE_ASSISTANT)
        buttonControlState = getButtonControlStateUseCase()?.successOrNull()
        val defaultConfig = getMyControlsDefaultConfigurationUseCase(MyControlsHandler.Context.Media)?.buttonConfigurations
        myControlsConfiguration?.buttonConfigurations?.forEach { currentButtonConfig ->
            if (currentButtonConfig.gesture == Gesture.SINGLE_TAP && currentButtonConfig.button == Button.RIGHT && currentButtonConfig.selectedAction.id != MY_CONTROLS_ACTION_MUSIC_PLAY_PAUSE) {
                updateMyControlsActionUseCase(
                    context = MyControlsHandler.Context.Media,
                    updated = currentButtonConfig.copy(
                        selectedAction = Action(id = MY_CONTROLS_ACTION_MUSIC_PLAY_PAUSE),
                    ),
                )
            } else if (currentButtonConfig.selectedAction.id == MY_CONTROLS_ACTION_VOICE_ASSISTANTS) {
                val defaultButtonConfig =
                    defaultConfig?.filter { it.gesture == currentButtonConfig.gesture && it.button == currentButtonConfig.button }
                // first() needs the factory layout to hold an entry for the same gesture and
                // button; a null factory layout skips the write.
                val configAction = if (defaultButtonConfig?.first()?.selectedAction?.id != MY_CONTROLS_ACTION_VOICE_ASSISTANTS) {
                    defaultButtonConfig?.first()
                } else {
                    defaultButtonConfig?.first()
                        ?.copy(selectedAction = Action(id = MY_CONTROLS_ACTION_NONE))
                }
                configAction?.let {
                    updateMyControlsActionUseCase(
                        MyControlsHandler.Context.Media,
                        it,
                    )
                }
            }
        }
    }

    // Refills tileCellDataList from a copy of itself, which records a change on the state list,
    // and then raises the given bottom sheet; the selection and carousel stay untouched.
    private fun updateNotActivated(bottomSheetType: VoiceAssistantBottomSheetType) {
        val list = tileCellDataList.copy()
        tileCellDataList.clear()
        tileCellDataList.addAll(list)
        _uiState.update { state ->
            state.copy(
                tileCellDataList = tileCellDataList,
                bottomSheetType = bottomSheetType,
            )
        }
    }

    // On a copy of the current list, marks the tile whose id matches the option id as selected and
    // all others as unselected; the caller stores the result.
    private fun updateSelectedAndClickedState(buttonControlOption: ButtonControlOption): List<TileCellData> {
        val list = tileCellDataList.copy()
        list.forEach { tileCellData ->
            tileCellData.selected = buttonControlOption.id == tileCellData.id
        }
        return list
    }

    // Swaps both state lists in place and asks the carousel to remeasure and go back to its first
    // page: the height resets to 0.dp and resetCarouselToFirstPage is set.
    private fun updateUiState(updatedTileCellDataList: List<TileCellData>, updatedCarouselPageList: List<SoundPlusCarouselPage>) {
        tileCellDataList.clear()
        tileCellDataList.addAll(updatedTileCellDataList)
        carouselPageList.clear()
        carouselPageList.addAll(updatedCarouselPageList)
        _uiState.update { state ->
            state.copy(
                tileCellDataList = tileCellDataList,
                carouselPageList = carouselPageList,
                largestCarouselHeight = 0.dp,
                resetCarouselToFirstPage = true,
            )
        }
    }

    // Writes the new default to the device, adopts it locally only on success, then renders
    // whatever local value is now held. Example: if the device rejects ALEXA while GOOGLE_BISTO is
    // current, the GOOGLE_BISTO tile stays selected. A null or unmapped application shows
    // SYSTEM_DEFAULT.
    private suspend fun updateVoiceAssistant(newVoiceAssistantApplication: VoiceAssistantApplication) {
        updateDefaultVoiceAssistantApplicationUseCase(newVoiceAssistantApplication)?.onSuccess {
            voiceAssistantApplication = newVoiceAssistantApplication
        }
        val buttonControlOption = mapVoiceAssistantApplicationToButtonControlOption(voiceAssistantApplication)
            ?: ButtonControlOption.SYSTEM_DEFAULT
        updateSelectedButtonControlOption(buttonControlOption)

        updateUiState(
            updatedTileCellDataList = updateSelectedAndClickedState(buttonControlOption),
            updatedCarouselPageList = setCarouselCards(uiState.value.voiceAssistantResources, buttonControlOption),
        )
    }

    // Toggles the Alexa wakeword: ON becomes OFF and any other status becomes ON, with the write
    // made on the main dispatcher. Turning on stores the use case result in alexaWakewordStatus
    // and the state that was sent in the local. Turning off stores the result in both. The switch
    // receives whatever newWakewordStatus holds when this function returns, and
    // alexaWakewordStatus is set to that value too.
    private fun updateVoiceAssistantWakewordStatus(wakewordStatus: WakewordState): WakewordState {
        var newWakewordStatus = wakewordStatus
        viewModelScope.launch {
            withContext(mainDispatcher) {
                if (wakewordStatus.status != WakewordState.Status.ON) {
                    val result = WakewordState(
                        voiceAssistant = wakewordStatus.voiceAssistant,
                        status = WakewordState.Status.ON,
                    )
                    (
                        updateVoiceAssistantWakewordStatusUseCase(
                            result,
                        )
                        )?.successOrNull()
                        ?.let {
                            newWakewordStatus = result
                            alexaWakewordStatus = it
                        }
                } else {
                    newWakewordStatus = WakewordState(
                        voiceAssistant = wakewordStatus.voiceAssistant,
                        status = WakewordState.Status.OFF,
                    )
                    (
                        updateVoiceAssistantWakewordStatusUseCase(
                            newWakewordStatus,
                        )
                        )?.successOrNull()
                        ?.let {
                            newWakewordStatus = it
                            alexaWakewordStatus = it
                        }
                }
            }
        }
        alexaWakewordStatus = newWakewordStatus
        return newWakewordStatus
    }

    // Clears the flag that showBistoSelectDialog sets.
    fun dismissGoogleBistoSelectDialog() {
        _uiState.update { state ->
            state.copy(
                showBistoSelectDialog = false,
            )
        }
    }

    // Clears any bottom sheet; onPause also calls it, so no sheet remains after leaving the
    // screen.
    fun hideBottomSheet() {
        _uiState.update { state ->
            state.copy(
                bottomSheetType = VoiceAssistantBottomSheetType.NONE,
            )
        }
    }

    // Keeps the measured carousel height only when it is positive; each rebuild resets it to 0.dp.
    fun largestCarouselHeightCalculated(height: Dp) {
        if (height > 0.dp) {
            _uiState.update { state ->
                state.copy(
                    largestCarouselHeight = height,
                )
            }
        }
    }

    // onCreate, onDestroy, onStart and onStop only defer to the empty DefaultLifecycleObserver
    // defaults.
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    // Mirrors onResume: removes the same observer instances and, for GNP devices, the AVS
    // listener, then hides any bottom sheet.
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        deviceConnectionStateLiveData.removeObserver(deviceConnectionStateLiveDataObserver)
        myControlsConfigLiveDataMedia.removeObserver(myControlsConfigLiveDataMediaObserver)
        if (connectedDeviceType == ConnectedDeviceType.GNP) {
            voiceAssistantSelectionDataProvider.deviceLiveData.removeObserver(voiceAssistantDeviceLiveData)
            Alexa.avsAuthorizationManager.removeAuthorizationListener(alexaAuthorizedRelay)
        }
        hideBottomSheet()
    }

    // Registers owner-bound observers and refreshes the GNP-only permission flags, then fetches
    // device data. When the button is in voice assistant mode and the user has moved the voice
    // assistant action from its factory position, MyControls is reconciled before the UI is
    // rebuilt. super is not called, and the DefaultLifecycleObserver default is empty.
    override fun onResume(owner: LifecycleOwner) {
        deviceConnectionStateLiveData.observe(owner, deviceConnectionStateLiveDataObserver)
        myControlsConfigLiveDataMedia.observe(owner, myControlsConfigLiveDataMediaObserver)
        if (connectedDeviceType == ConnectedDeviceType.GNP) {
            voiceAssistantSelectionDataProvider.deviceLiveData.observe(owner, voiceAssistantDeviceLiveData)
            Alexa.avsAuthorizationManager.addAuthorizationListener(alexaAuthorizedRelay)

            // Permission flags are refreshed only for GNP devices; on GAIA devices they keep their
            // initial values.
            updateMicrophonePermissionStatus()
            // Exact alarm access is re-read only from API 34 on; below that the true value set in
            // init stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                updateExactAlarmPermissionStatus()
            }
        }

        viewModelScope.launch {
            withContext(mainDispatcher) {
                fetchVoiceAssistantData()
                if (myControlsConfiguration != null && supportsMyControls) {
                    // The factory layout is read again here from the use case rather than taken
                    // from defaultMyControlsConfiguration.
                    if (buttonControlState == ButtonControl.VOICE_ASSISTANT &&
                        myControlsConfiguration!!.hasUserOverrideDefaultConfiguration(
                            MY_CONTROLS_ACTION_VOICE_ASSISTANTS,
                            getMyControlsDefaultConfigurationUseCase(MyControlsHandler.Context.Media),
                        )
                    ) {
                        updateMyControlsForVA()
                    }
                }
                // Rendered after the optional reconciliation, which re-reads buttonControlState,
                // so the rebuild sees the updated mode.
                updateUIState()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // Raised by onGoogleBistoTileClicked on deep-link devices when Bisto is not connected and the
    // button is not in Spotify mode.
    fun openBistoDeeplinkBottomSheet() {
        _uiState.update { state ->
            state.copy(
                bottomSheetType = VoiceAssistantBottomSheetType.BISTO_DEEPLINK,
            )
        }
    }

    // Asks the screen to open the app's system settings; used by the microphone permission page of
    // the Alexa legacy carousel.
    fun openSettings() {
        _uiState.update { state ->
            state.copy(
                openPhoneAppSettings = true,
            )
        }
    }

    // Clears the carousel reset request that each rebuild sets.
    fun resetCarouselToFirstPageCompleted() {
        _uiState.update { state ->
            state.copy(
                resetCarouselToFirstPage = false,
            )
        }
    }

    // Clears every one-shot flag and the bottom sheet in one update; the helpers above set them
    // one at a time.
    fun resetOpenShowState() {
        _uiState.update { state ->
            state.copy(
                openAlexaAMASettingsPage = false,
                openAlexaAMAGoogleStorePage = false,
                openBistoFaqInstructionsPage = false,
                openMyControlsActivity = false,
                openPhoneAppSettings = false,
                openExactAlarmSetting = false,
                showVANotAvailableDialog = false,
                openGoogleAssistantBistoActivationDeeplink = false,
                bottomSheetType = VoiceAssistantBottomSheetType.NONE,
                logoutOfAlexa = false,
            )
        }
    }

    // Runs updateVoiceAssistant(ALEXAAMA) on the main dispatcher, which writes the default and
    // rebuilds tiles and carousel.
    fun setAlexaAMAActive() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                updateVoiceAssistant(VoiceAssistantApplication.ALEXAAMA)
            }
        }
    }

    // Puts the button in voice assistant mode and selects SYSTEM_DEFAULT. MyControls devices are
    // reconciled; other devices get SYSTEM_DEFAULT written as the default application. The UI is
    // rebuilt, then updateVoiceAssistant writes SYSTEM_DEFAULT again and rebuilds from the stored
    // result.
    fun setDefaultVoiceAssistantActive() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                updateButtonControlStateUseCase(ButtonControl.VOICE_ASSISTANT)
                updateSelectedButtonControlOption(ButtonControlOption.SYSTEM_DEFAULT)
                if (supportsMyControls) {
                    updateMyControlsForVA()
                } else {
                    updateDefaultVoiceAssistantApplicationUseCase(VoiceAssistantApplication.SYSTEM_DEFAULT)
                }

                updateUiState(
                    updatedTileCellDataList = updateSelectedAndClickedState(ButtonControlOption.SYSTEM_DEFAULT),
                    updatedCarouselPageList = setCarouselCards(uiState.value.voiceAssistantResources, ButtonControlOption.SYSTEM_DEFAULT),
                )

                updateVoiceAssistant(VoiceAssistantApplication.SYSTEM_DEFAULT)
            }
        }
    }

    // Nothing changes locally unless the device accepts GOOGLE_BISTO; on success the field, the
    // selection and the UI follow.
    fun setGoogleBistoActive() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                updateDefaultVoiceAssistantApplicationUseCase(VoiceAssistantApplication.GOOGLE_BISTO)?.onSuccess {
                    voiceAssistantApplication = VoiceAssistantApplication.GOOGLE_BISTO
                    updateSelectedButtonControlOption(ButtonControlOption.GOOGLE_BISTO)
                    updateUiState(
                        updatedTileCellDataList = updateSelectedAndClickedState(ButtonControlOption.GOOGLE_BISTO),
                        updatedCarouselPageList = setCarouselCards(uiState.value.voiceAssistantResources, ButtonControlOption.GOOGLE_BISTO),
                    )
                }
            }
        }
    }

    // Sets showBistoSelectDialog, which dismissGoogleBistoSelectDialog clears.
    fun showBistoSelectDialog() {
        _uiState.update { state ->
            state.copy(
                showBistoSelectDialog = true,
            )
        }
    }

    fun spotifyTapToggledAnalytics() {
        // Logs a Spotify tap toggle with both boolean arguments false and this screen's context.
        Analytics.logSpotifyTapToggled(false, CONTEXT, false)
    }

    // Asks the screen to open the Google Assistant activation deep link; the Bisto carousel pages
    // use it on deep-link devices.
    fun startBistoDeeplinkActivationFlow() {
        _uiState.update { state ->
            state.copy(
                openGoogleAssistantBistoActivationDeeplink = true,
            )
        }
    }

    // Chooses the selected option from the button mode. On the first visit for the last connected
    // headset, Bisto is preselected when it is supported, the user is not flagged fromChina and
    // Play services exist, and only then is the first-visit flag cleared. Otherwise voice
    // assistant mode maps the default application, while Spotify mode and any other mode keep the
    // previous selection. With no button mode read, the selection comes from the default
    // application.
    fun updateSelectedButtonControlOption() {
        buttonControlState?.let {
            if (it != ButtonControl.SPOTIFY_ONE_TOUCH) {
                if (headsetPreferences.getIsFirstEntryVoiceAssistant(headsetPreferences.lastConnectedHeadsetId)) {
                    if (supportedVoiceAssistantApplications.contains(VoiceAssistantApplication.GOOGLE_BISTO) &&
                        !fromChina && appRepo.hasGooglePlayServices
                    ) {
                        selectedButtonControlOption = ButtonControlOption.GOOGLE_BISTO
                        headsetPreferences.setIsFirstEntryVoiceAssistant(headsetPreferences.lastConnectedHeadsetId, false)
                        return
                    }
                }

                when (buttonControlState) {
                    ButtonControl.SPOTIFY_ONE_TOUCH -> {
                        selectedButtonControlOption = ButtonControlOption.SPOTIFY
                    }
                    ButtonControl.VOICE_ASSISTANT -> {
                        selectedButtonControlOption =
                            mapVoiceAssistantApplicationToButtonControlOption(
                                voiceAssistantApplication,
                            )
                    }
                    else -> {
                    }
                }
            }
        }
            ?: kotlin.run {
                selectedButtonControlOption =
                    mapVoiceAssistantApplicationToButtonControlOption(
                        voiceAssistantApplication,
                    )
            }
    }

    // Central rebuild: resolves the selection, rebuilds the tiles, rebuilds the carousel once data
    // has been fetched, and publishes both lists with a carousel reset.
    // shouldShowMyControlsPopupText is true only when MyControls is supported and the current
    // layout moves the voice assistant action away from the factory layout; a null layout gives
    // false.
    fun updateUIState() {
        if (buttonControlState == null) {
            selectedButtonControlOption = mapVoiceAssistantApplicationToButtonControlOption(voiceAssistantApplication)
        } else {
            updateSelectedButtonControlOption()
        }
        createVoiceAssistantTileList(supportedVoiceAssistantApplications, googleBistoConnected)
        if (initialDataFetched) {
            // Pages depend on fetched fields, so before the first fetch the previous pages stay in
            // the list.
            val carouselPages = setCarouselCards(uiState.value)
            carouselPageList.clear()
            carouselPageList.addAll(carouselPages)
        }
        _uiState.update { state ->
            state.copy(
                tileCellDataList = tileCellDataList,
                carouselPageList = carouselPageList,
                largestCarouselHeight = 0.dp,
                resetCarouselToFirstPage = true,
                shouldShowMyControlsPopupText = supportsMyControls &&
                    myControlsConfiguration?.hasUserOverrideDefaultConfiguration(
                        MY_CONTROLS_ACTION_VOICE_ASSISTANTS,
                        defaultMyControlsConfiguration,
                    ) == true,
            )
        }
    }

    // Sets the selection directly; the activation paths use it before a rebuild so the new tile
    // and carousel are shown.
    private fun updateSelectedButtonControlOption(buttonControlOption: ButtonControlOption) {
        this.selectedButtonControlOption = buttonControlOption
    }

    // Dispatches on selectedButtonControlOption. null falls through to SPOTIFY, which renders the
    // no-assistant page.
    private fun setCarouselCards(uiState: VoiceAssistantUiState): List<SoundPlusCarouselPage> {
        return when (selectedButtonControlOption) {
            ButtonControlOption.SPOTIFY -> setCarouselCards(uiState.voiceAssistantResources, ButtonControlOption.SPOTIFY)
            ButtonControlOption.GOOGLE_BISTO -> setCarouselCards(uiState.voiceAssistantResources, ButtonControlOption.GOOGLE_BISTO)
            ButtonControlOption.ALEXA_AMA -> setCarouselCards(uiState.voiceAssistantResources, ButtonControlOption.ALEXA_AMA)
            ButtonControlOption.SYSTEM_DEFAULT -> setCarouselCards(uiState.voiceAssistantResources, ButtonControlOption.SYSTEM_DEFAULT)
            ButtonControlOption.ALEXA -> setCarouselCards(uiState.voiceAssistantResources, ButtonControlOption.ALEXA)
            else -> setCarouselCards(uiState.voiceAssistantResources, ButtonControlOption.SPOTIFY)
        }
    }

    // AVS authorization callbacks, registered only for GNP devices between onResume and onPause.
    private val alexaAuthorizedRelay = object : AvsAuthorizationManager.AuthorizationListener {
        override fun onAuthorized() {
            viewModelScope.launch {
                // A MyControls device in single-function-left mode is not switched to Alexa legacy
                // on login; it gets the TAKE_AMA_ACTION sheet instead.
                if (!supportsMyControls || buttonControlState != ButtonControl.SINGLE_FUNCTION_LEFT) {
                    isAlexaAuthenticationNeeded = false
                    enableAlexaLegacy()
                } else if (supportsMyControls) {
                    updateNotActivated(VoiceAssistantBottomSheetType.TAKE_AMA_ACTION)
                }
            }
        }

        // On logout, marks login as needed, rebuilds the tiles and re-runs the legacy click flow,
        // which raises the ALEXA_LOGIN sheet when an API key is present.
        override fun onLoggedOut() {
            viewModelScope.launch {
                isAlexaAuthenticationNeeded = true
                createVoiceAssistantTileList(supportedVoiceAssistantApplications, googleBistoConnected)
                onAlexaLegacyTileClicked()
            }
        }
    }

    // Adopts each new media MyControls layout, null included, and rebuilds the UI.
    private val myControlsConfigLiveDataMediaObserver = Observer<MyControlsConfiguration?> {
        myControlsConfiguration = it
        updateUIState()
    }

    private val voiceAssistantDeviceLiveData = Observer<DeviceState> { newState ->
        onVoiceAssistantDeviceStateChange(newState)
    }
    // On each Connected event, refetches all device data and rebuilds the UI in a new scope on the
    // main dispatcher rather than in viewModelScope.
    private val deviceConnectionStateLiveDataObserver = Observer<DeviceConnectionState> { state ->
        if (state is DeviceConnectionState.Connected) {
            CoroutineScope(mainDispatcher).launch {
                fetchVoiceAssistantData()
                updateUIState()
            }
        }
    }
}

/**
 * Media-context action ids, compared with Action.id and written into button configurations.
 */
private const val MY_CONTROLS_ACTION_VOICE_ASSISTANTS = "MEDIA_CONTEXT_VOICE_ASSISTANT"
private const val MY_CONTROLS_ACTION_MUSIC_PLAY_PAUSE = "MEDIA_CONTEXT_PLAY_PAUSE"
/**
 * Written when a gesture has to lose the voice assistant action and its factory action is the
 * voice assistant too.
 */
private const val MY_CONTROLS_ACTION_NONE = "MEDIA_CONTEXT_NONE"
