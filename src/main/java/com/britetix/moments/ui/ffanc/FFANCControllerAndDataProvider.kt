/*
 * Runs the FFANC setup screen as a state machine that also puts the headset into the right mode
 * for it. On construction it loads the completion flags and level limits, picks the first
 * FFANCFlowState and publishes it through flowStateLiveData. After that, onEvent sends each UI
 * event to the handler for the current state; most handlers run on the class's own coroutine
 * scope. startPersonalization records the headset's ambience mode and personalization state before
 * changing them, so that closePersonalisation can restore them through restoreHeadsetState, while
 * finishPersonalisation keeps ANC on and may assign a sound-mode button. Audio focus is held only
 * in the listening states and is given up, with the focus listener removed, when the flow ends.
 */
package com.britetix.moments.ui.ffanc

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.FFANCActivatedEvent
import com.britetix.moments.analytics.events.FFANCNotActivatedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.headset.ambiencemode.handler.ExtendedSettings
import com.britetix.moments.jabralib.headset.features.AmbienceMode.Settings
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler.Context
import com.britetix.moments.jabralib.headset.mycontrols.model.Action
import com.britetix.moments.jabralib.headset.mycontrols.model.Button
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.headset.mycontrols.model.Gesture
import com.britetix.moments.jabralib.headset.mycontrols.model.MyControlsConfiguration
import com.britetix.moments.jabralib.usecases.AmbienceModeExtendedSettingMixUseCase
import com.britetix.moments.jabralib.usecases.GetAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.GetFFANCLimitUseCase
import com.britetix.moments.jabralib.usecases.GetFFANCPersonalizationStateUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetSoundModeLoopUseCase
import com.britetix.moments.jabralib.usecases.GetSupportedAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.IsMyControlsSupportedUseCase
import com.britetix.moments.jabralib.usecases.SetFFANCPersonalizationStateUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.ui.ffanc.FFANCFlowState.AddANC
import com.britetix.moments.ui.ffanc.FFANCFlowState.FirstTimePersonalization
import com.britetix.moments.ui.ffanc.FFANCFlowState.NoButtonAvailable
import com.britetix.moments.ui.ffanc.FFANCFlowState.PersonalizationComplete
import com.britetix.moments.ui.ffanc.FFANCFlowState.PersonalizeYourANC
import com.britetix.moments.ui.ffanc.FFANCFlowState.ReadPhoneStatePermission
import com.britetix.moments.ui.ffanc.FFANCFlowState.TestYourANC
import com.britetix.moments.ui.ffanc.FFANCFlowState.WelcomeToANC
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.util.PhoneStateHelper
import com.britetix.moments.usecases.FFANCPersonalizationFlags
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteFlagsUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds the screen's flow state and headset snapshot, and acts as the audio focus listener so
 * focus can be re-requested while the user is listening.
 */
class FFANCControllerAndDataProvider(
    private val ffANCUiEntryPoint: FFANCActivity.FFANCUiEntryPoint,
    private val personalizeItemRepository: PersonalizeItemRepository,
    internal val deviceProvider: DeviceProvider,
    val productId: DeviceProductId?,
    private val headsetRepo: HeadsetRepo,
    internal val listener: Listener,
    private val audioFocusManager: AudioFocusManager,
    private val analytics: Analytics,
    private val getFFANCPersonalizationCompleteFlagsUseCase: GetFFANCPersonalizationCompleteFlagsUseCase,
    private val getFFANCLimitUseCase: GetFFANCLimitUseCase,
    private val isMyControlsSupportedUseCase: IsMyControlsSupportedUseCase,
    private val getFFANCPersonalizationStateUseCase: GetFFANCPersonalizationStateUseCase,
    internal val getAmbienceModeUseCase: GetAmbienceModeUseCase,
    internal val updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    private val getSupportedAmbienceModeUseCase: GetSupportedAmbienceModeUseCase,
    private val getMyControlsConfigurationUseCase: GetMyControlsConfigurationUseCase,
    private val updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase,
    private val updateMyControlsActionUseCase: UpdateMyControlsActionUseCase,
    private val setFFANCPersonalizationStateUseCase: SetFFANCPersonalizationStateUseCase,
    internal val updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    private val ambienceModeExtendedSettingMixUseCase: AmbienceModeExtendedSettingMixUseCase,
    private val getSoundModeLoopUseCase: GetSoundModeLoopUseCase,
    dispatcher: CoroutineDispatcher
) : AudioFocusManager.Listener {
    // Every handler and the init loader launch here, so their order depends on the dispatcher
    // passed in.
    private val scope = CoroutineScope(dispatcher)
    // Snapshot taken by startPersonalization; it stays null if personalization was never started
    // (for example on the AddANC path), and then restoreHeadsetState leaves the ambience mode
    // alone.
    private var previousAmbienceMode: Settings? = null
    // Same snapshot role as previousAmbienceMode, but for the personalization state, which is also
    // written back only when it differs.
    private var previousPersonalisationState: FFANCPersonalizationState? = null
    public var newPersonalisationState: FFANCPersonalizationState? = null
    // Loaded last in init, so it is null until that coroutine ends; finishPersonalisation treats
    // null as "not the two-mode loop".
    public var soundModeLoop: List<Settings>? = null
    var myControlsSupported = false
    // Both limits stay 0 until init has run or if the limit use case returns null.
    internal var maxLevel = 0
    internal var maxBalanceSteps = 0
    // Both flags start false, so until init loads the real flags, isFFANCPersonalizationComplete
    // is false and both analytics events would be logged.
    internal var ffANCPersonalizationCompleteFlags: FFANCPersonalizationFlags = FFANCPersonalizationFlags(false, false)
    private val ffANCFlowStateLiveData = MutableLiveData<FFANCFlowState>()
    // Setting null keeps the field null but posts nothing, so observers keep the last state they
    // saw.
    public var flowState: FFANCFlowState? = null
        set(value) {
            field = value
            if (value != null) {
                // postValue hands the value to the main thread later; if two states are posted in
                // quick succession, observers may see only the last one.
                ffANCFlowStateLiveData.postValue(value)
            }
        }
    public val flowStateLiveData: LiveData<FFANCFlowState> get() = ffANCFlowStateLiveData

    interface Listener {
        fun requestReadPhoneStatePermision()

        fun openMyControlsMenu()

        fun closeFFANCScreen()
    }

    init {
        // The loading runs in the background, so the constructor returns before flowState is set.
        scope.launch {
            ffANCPersonalizationCompleteFlags = getFFANCPersonalizationCompleteFlagsUseCase.invoke()
            getFFANCLimitUseCase.invoke()?.let {
                val isGaiaDevice = deviceProvider.connectedDevice is GaiaAbstractDevice
                if (isGaiaDevice) {
                    maxLevel = it.level
                    // Gaia devices report the limits differently: with level 5 and balance 3, a
                    // Gaia device gives maxLevel 5 and 2 balance steps, and any other device gives
                    // maxLevel 6 and 3 steps. On Gaia a balance of 0 also yields 1 step.
                    maxBalanceSteps = abs(it.balance - 1)
                } else {
                    maxLevel = it.level + 1
                    maxBalanceSteps = abs(it.balance)
                }
            }

            // Flow choice: if only the headset flag is set, the headset is switched over and
            // WelcomeToANC is shown. If the headset flag is unset, AddANC is shown and the headset
            // is not touched. If both flags are set, personalization starts straight away, or the
            // phone-state permission is asked for first.
            val state = if (!ffANCPersonalizationCompleteFlags.headsetFlag || !ffANCPersonalizationCompleteFlags.localFlag) {
                if (ffANCPersonalizationCompleteFlags.headsetFlag) {
                    startPersonalization()
                    FFANCFlowState.WelcomeToANC
                } else {
                    FFANCFlowState.AddANC
                }
            } else {
                if (PhoneStateHelper.hasPhoneStatePermission(MomentsApp.context)) {
                    startPersonalization()
                    FFANCFlowState.PersonalizeYourANC(
                        maxLevel,
                        maxBalanceSteps,
                    )
                } else {
                    FFANCFlowState.ReadPhoneStatePermission
                }
            }
            // flowState must be set before requestAudioFocus below, because that method decides
            // from flowState whether focus is needed at all; AddANC and ReadPhoneStatePermission
            // never request it.
            flowState = state
            isMyControlsSupportedUseCase.invoke().onSuccess {
                myControlsSupported = it
            }

            setFFANCPersonalizeItemVisited()
            requestAudioFocus()

            soundModeLoop = getSoundModeLoopUseCase.invoke()
        }
        // Registration happens outside the coroutine, so it does not wait for the loading above;
        // it is undone only by releaseAudioFocus.
        audioFocusManager.addListener(this)
    }

    private suspend fun setFFANCPersonalizeItemVisited() {
        personalizeItemRepository.setPersonalizeItemVisited(headsetRepo.lastConnectedHeadsetId, PersonalizeItem.FF_ANC.id)
    }

    // Reads both values before any write so the snapshot reflects the user's own setup. Headsets
    // that support calibration go to CALIBRATION and the rest go to ANC, with no write when the
    // headset is already in that mode.
    internal suspend fun startPersonalization() {
        previousPersonalisationState = getFFANCPersonalizationStateUseCase.invoke()
        previousAmbienceMode = getAmbienceModeUseCase.invoke()
        if (supportsCalibration()) {
            if (previousAmbienceMode != Settings.CALIBRATION) updateAmbienceModeUseCase.invoke(Settings.CALIBRATION)
            return
        }
        if (previousAmbienceMode == Settings.ANC) {
            return
        }
        updateAmbienceModeUseCase.invoke(Settings.ANC)
    }

    // A null answer from the use case counts as no calibration support.
    private suspend fun supportsCalibration() =
        getSupportedAmbienceModeUseCase.invoke(Settings.CALIBRATION) ?: false

    // Sends the event to the handler for the current state. With a null or unlisted state the
    // event is dropped.
    fun onEvent(event: FFANCEvent) {
        if (flowState is AddANC) {
            onAddANC(event)
        } else if (flowState is NoButtonAvailable) {
            onNoButtonAvailable(event)
        } else if (flowState is WelcomeToANC) {
            onWelcomeToANC(event)
        } else if (flowState is ReadPhoneStatePermission) {
            onReadPhoneStatePermission(event)
        } else if (flowState is PersonalizeYourANC) {
            onPersonalization(event)
        } else if (flowState is FirstTimePersonalization) {
            onFirstPersonalization(event)
        } else if (flowState is TestYourANC) {
            onTestYourANC(event)
        } else if (flowState is PersonalizationComplete) {
            onPersonalizationComplete(event)
        }
    }

    override fun onAudioFocusGained(reason: Int) {
    }

    // WelcomeToANC is not listed here, so focus lost on that screen is not regained, although
    // requestAudioFocus would accept it.
    override fun onAudioFocusLost(reason: Int) {
        if (flowState is FirstTimePersonalization || flowState is TestYourANC || flowState is PersonalizeYourANC) {
            requestAudioFocus()
        }
    }

    private fun onReadPhoneStatePermission(event: FFANCEvent) {
        scope.launch { readPhoneStatePermissionFlow(event) }
    }

    private fun onAddANC(event: FFANCEvent) {
        scope.launch { addANCFlow(event) }
    }

    private fun onNoButtonAvailable(event: FFANCEvent) {
        scope.launch { noButtonAvailableFlow(event) }
    }

    private fun onWelcomeToANC(event: FFANCEvent) {
        scope.launch { welcomeToANCFlow(event) }
    }

    private fun onTestYourANC(event: FFANCEvent) {
        scope.launch { testYourANCFlow(event) }
    }

    private fun onPersonalizationComplete(event: FFANCEvent) {
        // Only Done and Disconnect close the screen here; this state is handled synchronously,
        // while the other states launch a coroutine.
        when (event) {
            FFANCEvent.Done, FFANCEvent.Disconnect -> listener.closeFFANCScreen()
            else -> Log.d("Britetix", "Illegal event.")
        }
    }

    private fun onFirstPersonalization(event: FFANCEvent) {
        scope.launch { firstPersonalizationFlow(event) }
    }

    private fun onPersonalization(event: FFANCEvent) {
        scope.launch { personalizationFlow(event) }
    }

    // Writes back only values that were captured and differ from the headset's current ones, which
    // avoids needless device writes.
    internal suspend fun restoreHeadsetState() {
        previousAmbienceMode?.let {
            if (it != getAmbienceModeUseCase.invoke()) {
                updateAmbienceModeUseCase.invoke(previousAmbienceMode!!)
            }
        }
        previousPersonalisationState?.let {
            if (it != getFFANCPersonalizationStateUseCase.invoke()) {
                setFFANCPersonalizationStateUseCase.invoke(previousPersonalisationState!!)
            }
        }
    }

    // Order matters: focus is released first (which also stops the loss handler from re-requesting
    // it), then the carousel and ANC are set, and the analytics run before the activated flag is
    // saved. The activation log is skipped when either completion flag loaded at start was already
    // set.
    internal suspend fun finishPersonalisation(personalizationState: FFANCPersonalizationState?) {
        releaseAudioFocus()
        setCarouselModeForHeadset()
        if (getAmbienceModeUseCase.invoke() != Settings.ANC) {
            updateAmbienceModeUseCase.invoke(Settings.ANC)
        }
        logFFANCActivated()
        logFFANCPersonalized(personalizationState)
        saveFFANCHasBeenActivated()
        // Closing here does not return, so the flow state below is still updated and a My Controls
        // button may still be assigned.
        if (soundModeLoop?.contains(Settings.HEARTHROUGH) == true && soundModeLoop?.contains(Settings.OFF) == true && soundModeLoop?.size == 2) {
            listener.closeFFANCScreen()
        }
        if (!myControlsSupported) {
            flowState = PersonalizationComplete(emptyList())
        } else {
            setupMyControlButtonAndContinue()
        }
    }

    // An existing sound-mode button is reused. Otherwise a free slot, one whose action is
    // MEDIA_CONTEXT_NONE, is assigned the sound-mode action. When the headset flag is already set
    // the screen closes; otherwise the completion state lists the buttons involved.
    private suspend fun setupMyControlButtonAndContinue() {
        val myControlsConfiguration = getMyControlsConfigurationUseCase.invoke(Context.Media)
        val soundModeButtonConfigurationList: List<ButtonConfiguration>? = myControlsConfiguration?.buttonConfigurations?.filter { it.selectedAction.id == "MEDIA_CONTEXT_SOUND_MODES" }
        val assignableButtonConfigurations: List<ButtonConfiguration>? = myControlsConfiguration?.buttonConfigurations?.filter { it.selectedAction.id == "MEDIA_CONTEXT_NONE" }
        if (!soundModeButtonConfigurationList.isNullOrEmpty()) {
            if (!ffANCPersonalizationCompleteFlags.headsetFlag) {
                flowState = PersonalizationComplete(soundModeButtonConfigurationList)
            } else {
                listener.closeFFANCScreen()
            }
            return
        }
        // This branch also covers a null configuration, because both filtered lists are then null.
        if (assignableButtonConfigurations.isNullOrEmpty()) {
            flowState = NoButtonAvailable
            return
        }

        // Past the previous check the configuration cannot be null; this test only lets the
        // compiler treat it as non-null.
        if (myControlsConfiguration == null) {
            return
        }

        val assignableButton = pickBestUnAssignedButtonSlot(myControlsConfiguration)
        if (assignableButton != null) {
            // copy keeps the button and gesture of the chosen slot and changes only its action.
            val soundModeButtonConfiguration: ButtonConfiguration? = assignableButton.copy(selectedAction = Action("MEDIA_CONTEXT_SOUND_MODES"))

            soundModeButtonConfiguration?.let {
                updateMyControlsActionUseCase.invoke(Context.Media, it)
                if (!ffANCPersonalizationCompleteFlags.headsetFlag) {
                    flowState = PersonalizationComplete(listOf(it))
                } else {
                    listener.closeFFANCScreen()
                }
            }
        }
    }

    // Returns null when the configuration or its button list is missing, and an empty list when
    // buttons exist but none has the sound-mode action.
    internal suspend fun getSoundModeButtonConfigurationList(): List<ButtonConfiguration>? {
        getMyControlsConfigurationUseCase.invoke(Context.Media)?.buttonConfigurations?.let {
            return it.filter {
                it.selectedAction.id == "MEDIA_CONTEXT_SOUND_MODES"
            }
        }
        return null
    }

    // True when either flag is set, while init needs both flags to skip the welcome screens, so
    // the analytics events fire only when neither flag is set.
    internal fun isFFANCPersonalizationComplete() =
        ffANCPersonalizationCompleteFlags.headsetFlag || ffANCPersonalizationCompleteFlags.localFlag

    // The four listed products and headsets that already carry the headset flag keep their
    // carousel; any other headset, including one with a null productId, gets the two-mode
    // carousel.
    private suspend fun setCarouselModeForHeadset() {
        productId?.let {
            when (it) {
                DeviceProductId.TOUCAN, DeviceProductId.CANARY, DeviceProductId.SERIN, DeviceProductId.WOODPECKER -> return
                else -> Unit
            }
        }
        if (ffANCPersonalizationCompleteFlags.headsetFlag) {
            return
        }
        updateAmbienceCarouselModeUseCase.invoke(listOf(Settings.HEARTHROUGH, Settings.ANC))
    }

    private fun saveFFANCHasBeenActivated() {
        // The extended-setting write runs on its own IO scope and is not awaited, so the
        // repository flag below may be saved before the headset write completes.
        CoroutineScope(Dispatchers.IO).launch {
            ambienceModeExtendedSettingMixUseCase.invoke(Settings.ANC, ExtendedSettings(null, true))
        }
        headsetRepo.setHasFFANCBeenActivatedForId(headsetRepo.lastConnectedHeadsetId, true)
    }

    // Preference order for a free slot: single tap beats double tap beats triple tap, and at each
    // gesture the left button beats the right. Returns null when all six are taken or absent.
    private fun pickBestUnAssignedButtonSlot(myControlsConfiguration: MyControlsConfiguration): ButtonConfiguration? {
        var assignableButton: ButtonConfiguration?

        assignableButton = findButtonConfiguration(Button.LEFT, Gesture.SINGLE_TAP, myControlsConfiguration.buttonConfigurations)
        if (assignableButton != null) {
            return assignableButton
        }
        assignableButton = findButtonConfiguration(Button.RIGHT, Gesture.SINGLE_TAP, myControlsConfiguration.buttonConfigurations)
        if (assignableButton != null) {
            return assignableButton
        }
        assignableButton = findButtonConfiguration(Button.LEFT, Gesture.DOUBLE_TAP, myControlsConfiguration.buttonConfigurations)
        if (assignableButton != null) {
            return assignableButton
        }
        assignableButton = findButtonConfiguration(Button.RIGHT, Gesture.DOUBLE_TAP, myControlsConfiguration.buttonConfigurations)
        if (assignableButton != null) {
            return assignableButton
        }
        assignableButton = findButtonConfiguration(Button.LEFT, Gesture.TRIPLE_TAP, myControlsConfiguration.buttonConfigurations)
        if (assignableButton != null) {
            return assignableButton
        }
        assignableButton = findButtonConfiguration(Button.RIGHT, Gesture.TRIPLE_TAP, myControlsConfiguration.buttonConfigurations)
        return assignableButton
    }

    private fun findButtonConfiguration(button: Button, gesture: Gesture, buttonConfigurationList: List<ButtonConfiguration>?) =
        buttonConfigurationList?.find { it.button == button && it.gesture == gesture && it.selectedAction.id == "MEDIA_CONTEXT_NONE" }

    // Logs the not-activated event and closes the screen before restoring the headset. The flags
    // let a caller keep focus or keep the headset's current mode.
    internal suspend fun closePersonalisation(releaseFocus: Boolean = true, resetHS: Boolean = true) {
        logFFANCNotActivated()
        listener.closeFFANCScreen()
        if (resetHS) {
            restoreHeadsetState()
        }
        if (releaseFocus) {
            releaseAudioFocus()
        }
    }

    fun requestAudioFocus() {
        // Focus is requested only in states where the user is listening; any other state,
        // including null, does nothing.
        when (flowState) {
            is PersonalizeYourANC,
            is FirstTimePersonalization,
            is TestYourANC,
            is WelcomeToANC,
            -> {
                audioFocusManager.requestAudioFocusForPlayback()
            }
            else -> Unit
        }
    }

    fun releaseAudioFocus() {
        // Removing the listener here means no later focus loss can re-request focus, and init is
        // the only place that registers it again.
        audioFocusManager.releaseAudioFocusForPlayback(false)
        audioFocusManager.removeListener(this)
    }

    private fun logFFANCActivated() {
        if (isFFANCPersonalizationComplete()) {
            return
        }
        val origin = when (ffANCUiEntryPoint) {
            FFANCActivity.FFANCUiEntryPoint.ONBOARDING -> FFANCActivatedEvent.Origin.ONBOARDING
            FFANCActivity.FFANCUiEntryPoint.WIDGET -> FFANCActivatedEvent.Origin.WIDGET
            FFANCActivity.FFANCUiEntryPoint.PERSONALIZATION -> FFANCActivatedEvent.Origin.PERSONALIZATION
            FFANCActivity.FFANCUiEntryPoint.DISCOVER -> FFANCActivatedEvent.Origin.DISCOVER
        }
        analytics.logFFANCActivated(origin)
    }

    private fun logFFANCNotActivated() {
        if (isFFANCPersonalizationComplete()) {
            return
        }

        val origin = when (ffANCUiEntryPoint) {
            FFANCActivity.FFANCUiEntryPoint.ONBOARDING -> FFANCNotActivatedEvent.Origin.ONBOARDING
            FFANCActivity.FFANCUiEntryPoint.WIDGET -> FFANCNotActivatedEvent.Origin.WIDGET
            FFANCActivity.FFANCUiEntryPoint.PERSONALIZATION -> FFANCNotActivatedEvent.Origin.PERSONALIZATION
            FFANCActivity.FFANCUiEntryPoint.DISCOVER -> FFANCNotActivatedEvent.Origin.DISCOVER
        }

        analytics.logFFANCNotActivated(origin)
    }

    private suspend fun logFFANCPersonalized(ffancPersonalisationState: FFANCPersonalizationState?) {
        // A null state logs nothing.
        ffancPersonalisationState ?: return

        val flurryLevel = convertLevelToFlurryData(ffancPersonalisationState.level)
        analytics.logFFANCPersonalized(ffancPersonalisationState.balance, flurryLevel)
    }

    // Scales the level by 255/8 when the headset supports calibration
    private suspend fun convertLevelToFlurryData(level: Int): Int {
        // Example with calibration support: level 8 becomes 255 and level 3 becomes 95.625, which
        // rounds to 96. Without support the level passes through unchanged.
        if (supportsCalibration()) {
            return (level * (255f / 8)).roundToInt()
        }

        return level
    }
}
