/*
 * Drives the ambience-mode widget (off, ANC or hear-through, plus ANC and hear-through level
 * sliders) by keeping data-binding observables in step with the connected headset. The init block
 * subscribes to connection state, headset change events and in-call state. On connect, IO
 * coroutines read support flags and the headset's cached modes and levels into the observables.
 * User taps go through throttled use-case calls, and a failed write restores the previous mode.
 * Sliders are inverted: progress equals steps minus level, so the same subtraction turns a level
 * into progress and back.
 */
package com.britetix.moments.ui.home.momentspage.widgets.ambiencemode

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isForcedANCSoundModeInCallSupported
import com.britetix.moments.jabralib.headset.ambiencemode.handler.isModeSupported
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.SuccessScenario
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.observables.SmartObservableInt
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmbienceModeViewModel(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    inCallLiveData: InCallLiveData,
    private val updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    private val updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    private val scenarioCountDataProvider: ScenarioCountDataProvider,
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val analytics: Analytics,
    private val uiMode: UiMode,
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener?,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * CALIBRATION can arrive from the headset but is shown and sent as ANC, so `mode` never holds
     * it.
     */
    enum class AmbienceModes {
        ANC, HEARTHROUGH, OFF, CALIBRATION
    }

    /**
     * Chosen in onEnableANC by the last in-call value.
     */
    interface Listener {
        fun openFFANC()

        fun showFFAncInCallError()
    }

    enum class UiMode {
        PANEL, SCREEN;
    }

    /**
     * The same state drives either a compact panel layout or a full-screen layout.
     */
    override val bindingLayoutRes: Int = when (uiMode) {
        UiMode.PANEL -> R.layout.view_ambience_mode_panel
        UiMode.SCREEN -> R.layout.view_ambience_mode
    }

    /**
     * Written only through setAmbienceModeInUi, so it is never CALIBRATION; it stays null until
     * the first headset read or a successful user change.
     */
    val mode: ObservableField<AmbienceModes> = ObservableField()

    val isFFANCSupported = ObservableBoolean()

    val isFFANCActivated = ObservableBoolean()

    val isHearThroughSupported = ObservableBoolean()

    /**
     * Set true on connect when the headset supports CALIBRATION, then may be overwritten by the
     * ANC entry's steps; cleared on disconnect.
     */
    val showANCSlider = ObservableBoolean()

    val showHearThroughSlider = ObservableBoolean(false)

    /**
     * Upper bound of the hear-through slider, used to invert between progress and headset level.
     */
    val hearThroughLevelSteps = ObservableInt(0)

    val ancLevelSteps = ObservableInt(0)

    val showCallDescription = ObservableBoolean(false)

    /**
     * Throttles only MODE change events from the headset; level events are handled every time.
     */
    private val ambienceModeChangeEventThrottle = EventThrottler(200L)

    /**
     * Collapses UI mode taps arriving within 200 ms into one write.
     */
    private val modeChangeThrottle = EventThrottler(200L)

    private val hearThroughLevelThrottler = EventThrottler()

    /**
     * The lambda gets the new slider progress and writes the headset level, steps minus progress;
     * with 10 steps and progress 3 the level sent is 7.
     */
    val hearThroughLevelProgress = SmartObservableInt {
        hearThroughLevelThrottler.throttleEvent {
            // Runs on the injected dispatcher, IO unless a caller passes another one.
            CoroutineScope(dispatcher).launch {
                val value = hearThroughLevelSteps.get() - it
                updateAmbienceModeLevelUseCase.invoke(AmbienceMode.Settings.HEARTHROUGH, value)
                addSuccessScenarioCount()
            }
        }
    }

    private val ancLevelThrottler = EventThrottler()

    val ancLevelProgress = SmartObservableInt {
        ancLevelThrottler.throttleEvent {
            CoroutineScope(dispatcher).launch {
                val value = ancLevelSteps.get() - it
                updateAmbienceModeLevelUseCase.invoke(AmbienceMode.Settings.ANC, value)
                addSuccessScenarioCount()
            }
        }
    }

    /**
     * Counted after each level write and each successful mode change.
     */
    private fun addSuccessScenarioCount() {
        scenarioCountDataProvider.addScenarioCount(
            SuccessScenario.ChangeEqPresets
        )
    }

    /**
     * On connect the order matters: updateFFANCSupportedAndActivatedState sets
     * isAdjustableANCSupported, and updateAmbienceModeAndLevelsInUI reads that flag to decide
     * whether ANC slider values are applied. The headset cache is refreshed before it is read.
     * Other states are ignored.
     */
    private val deviceConnectionStateObserver = Observer<DeviceConnectionState> {
        if (it is DeviceConnectionState.Connected) {
            CoroutineScope(Dispatchers.IO).launch {
                clearSavedLevels()
                updateFFANCSupportedAndActivatedState()
                updateHearThroughSupportedState()
                deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.updateAmbienceModesAndLevelsCacheFromHeadset()
                updateAmbienceModeAndLevelsInUI(deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.ambienceModeFromCache)
            }
        }
        // Runs on the observer's thread, without a coroutine, because it only resets local state.
        if (it is DeviceConnectionState.Disconnected) {
            showHearThroughSlider.set(false)
            showANCSlider.set(false)
            clearSavedLevels()
        }
    }

    fun clearSavedLevels() {
        savedAncLevel = 0
        savedHearThroughLevel = 0
    }

    /**
     * Keeps the latest call state so onEnableANC can decide without querying.
     */
    private val inCallObserver = Observer<Boolean> {
        inCall = it
    }

    @SuppressLint("DefaultLocale")
    private val ambienceModeChangeEventLiveDataObserver = Observer<AmbienceMode.ChangeEvent?> {
        ambienceModeChangeEventThrottle.throttleEvent {
            // Both mode strings must match an AmbienceModes name after upper-casing for valueOf to
            // resolve them; the UI is touched only when the headset's mode differs.
            if (it == AmbienceMode.ChangeEvent.MODE) {
                CoroutineScope(Dispatchers.IO).launch {
                    deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()?.let { currentMode ->
                        if (AmbienceModes.valueOf(currentMode.ambienceMode.uppercase(Locale.ROOT)) != mode.get()) {
                            setAmbienceModeInUi(AmbienceModes.valueOf(currentMode.ambienceMode.uppercase(Locale.ROOT)))
                        }
                    }
                }
            }
        }
        // Reads the level and mode back from the headset instead of trusting the event, then
        // inverts the level into progress; with 8 steps and level 5, progress is 3.
        if (it == AmbienceMode.ChangeEvent.ANC_LEVEL) {
            CoroutineScope(Dispatchers.IO).launch {
                val level = deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeLevel(AmbienceMode.Settings.ANC)
                val currentMode = deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()
                level?.let { level ->
                    ancLevelProgress.set(ancLevelSteps.get() - level)
                    if (currentMode != null) {
                        if (mode.get()?.name?.uppercase(Locale.ROOT)?.let { modeName -> AmbienceMode.Settings.valueOf(modeName) } != currentMode) {
                            setAmbienceModeInUi(AmbienceModes.valueOf(currentMode.ambienceMode.uppercase(Locale.ROOT)))
                        }
                    }
                }
            }
        }
        if (it == AmbienceMode.ChangeEvent.HEARTHROUGH_LEVEL) {
            CoroutineScope(Dispatchers.IO).launch {
                val level = deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeLevel(AmbienceMode.Settings.HEARTHROUGH)
                val currentMode = deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()
                level?.let { level ->
                    hearThroughLevelProgress.set(hearThroughLevelSteps.get() - level)
                    if (currentMode != null) {
                        if (mode.get()?.name?.uppercase(Locale.ROOT)?.let { modeName -> AmbienceMode.Settings.valueOf(modeName) } != currentMode) {
                            // Unlike the ANC branch, getAmbienceMode is used here, so an unknown
                            // mode string becomes OFF and calibration becomes ANC.
                            setAmbienceModeInUi(getAmbienceMode(currentMode.ambienceMode))
                        }
                    }
                }
            }
        }
    }

    private var inCall = false

    /**
     * Filled per product id on connect; while false, ANC level data from the headset is not shown.
     */
    private var isAdjustableANCSupported: Boolean = false

    /**
     * Headset-side level (steps minus progress), not slider progress; reset to 0 on connect and
     * disconnect.
     */
    private var savedAncLevel: Int = 0

    private var savedHearThroughLevel: Int = 0

    /**
     * Matches the exact upper-case Settings name, so callers upper-case first; "calibration"
     * becomes "CALIBRATION" and maps to ANC, and anything unrecognised falls back to OFF.
     */
    fun getAmbienceMode(string: String): AmbienceModes {
        return when (string) {
            AmbienceMode.Settings.OFF.name -> AmbienceModes.OFF
            AmbienceMode.Settings.CALIBRATION.name -> AmbienceModes.ANC
            AmbienceMode.Settings.ANC.name -> AmbienceModes.ANC

            AmbienceMode.Settings.HEARTHROUGH.name -> AmbienceModes.HEARTHROUGH
            else -> AmbienceModes.OFF
        }
    }

    /**
     * CALIBRATION is reported to analytics as ANC.
     */
    private fun logAmbienceWidgetUsed(mode: AmbienceModes) {
        val ambienceSetting = when (mode) {
            AmbienceModes.HEARTHROUGH -> AmbienceWidgetUsedEvent.AmbienceSetting.HEARTHROUGH
            AmbienceModes.OFF -> AmbienceWidgetUsedEvent.AmbienceSetting.OFF
            AmbienceModes.ANC, AmbienceModes.CALIBRATION -> AmbienceWidgetUsedEvent.AmbienceSetting.ANC
        }
        analytics.logAmbienceWidgetUsed(ambienceSetting)
    }

    private fun setAmbienceModeInUi(mode: AmbienceModes) {
        // The call description is shown only when the device supports forcing ANC during calls and
        // the normalised mode is not ANC.
        this.mode.set(if (mode == AmbienceModes.CALIBRATION) AmbienceModes.ANC else mode)
        showCallDescription.set(
            deviceProvider.connectedDevice?.definition.isForcedANCSoundModeInCallSupported() &&
                this.mode.get() != AmbienceModes.ANC
        )
    }

    @SuppressLint("DefaultLocale")
    @Suppress("NestedBlockDepth")
    private fun updateAmbienceModeAndLevelsInUI(ambienceMode: AmbienceMode?) {
        // A null mode list does nothing. Each enabled entry selects the mode, so if several are
        // enabled the last one wins. Levels are applied only for entries that carry a level.
        ambienceMode?.modes?.forEach { mode ->
            val ambienceSetting = getAmbienceMode(mode.type.uppercase(Locale.ROOT))
            if (mode.enabled == true) {
                setAmbienceModeInUi(ambienceSetting)
            }

            when (ambienceSetting) {
                AmbienceModes.HEARTHROUGH -> {
                    mode.level?.let {
                        // The slider appears only when the headset gives a step count; with steps
                        // 5 and level 2, progress becomes 3.
                        showHearThroughSlider.set(mode.steps != null)
                        hearThroughLevelSteps.set(mode.steps ?: 0)
                        hearThroughLevelProgress.set((mode.steps ?: 0) - (mode.level ?: 0))
                        savedHearThroughLevel = mode.level ?: 0
                    }
                }

                AmbienceModes.ANC -> {
                    mode.level?.let { level ->
                        if (mode.type != "calibration") {
                            if (isAdjustableANCSupported) {
                                showANCSlider.set(mode.steps != null)
                                ancLevelSteps.set(mode.steps ?: 0)
                                ancLevelProgress.set((mode.steps ?: 0) - (mode.level ?: 0))
                                savedAncLevel = mode.level ?: 0
                            }
                        }
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Support is true only for a successful isSupported result of true; no device, no handler or
     * an error gives false.
     */
    private suspend fun updateFFANCSupportedAndActivatedState() {
        if (deviceProvider.connectedDevice?.ffancHandler?.isSupported()?.successOrNull() == true) {
            isFFANCSupported.set(true)
        } else {
            isFFANCSupported.set(false)
        }
        val useCase = GetFFANCPersonalizationCompleteUseCase(deviceProvider.connectedDevice, headsetRepo)
        useCase.invoke().let {
            if (it) {
                isFFANCActivated.set(true)
            } else {
                isFFANCActivated.set(false)
            }
        }

        isAdjustableANCSupported = DeviceToggle.AdjustableANC.isSupported(deviceProvider.connectedDevice?.productId)

        // On a GaiaAbstractDevice whose FFANC handler reports no limit, activation is forced true,
        // overriding the personalization result.
        deviceProvider.connectedDevice?.let { device ->
            if (device is GaiaAbstractDevice) {
                val usesPose = deviceProvider.connectedDevice?.ffancHandler?.getLimit() != null
                if (!usesPose) {
                    isFFANCActivated.set(true)
                }
            }

            deviceProvider.connectedDevice?.ambienceModeHandler?.let { ambienceModeHandler ->
                if (ambienceModeHandler.isModeSupported(AmbienceMode.Settings.CALIBRATION)) {
                    showANCSlider.set(true)
                }
            }
        }
    }

    private suspend fun updateHearThroughSupportedState() {
        // False when there is no connected device or handler.
        val isSupported = deviceProvider.connectedDevice?.ambienceModeHandler?.isModeSupported(AmbienceMode.Settings.HEARTHROUGH) ?: false
        isHearThroughSupported.set(isSupported)
    }

    /**
     * Stores the headset level for a slider position; fromUser is not used. With 10 steps and
     * progress 4, the stored level is 6.
     */
    fun onANCLevelChanged(progress: Int, fromUser: Boolean) {
        savedAncLevel = ancLevelSteps.get() - progress
    }

    /**
     * Opens FFANC setup, or reports the in-call error while a call is active; nothing happens when
     * no listener was given.
     */
    fun onEnableANC() {
        when (inCall) {
            true -> listener?.showFFAncInCallError()
            else -> listener?.openFFANC()
        }
    }

    fun onHearThroughLevelChanged(progress: Int, fromUser: Boolean) {
        savedHearThroughLevel = hearThroughLevelSteps.get() - progress
    }

    /**
     * Analytics is logged before the write, whatever its result. The current mode is captured
     * first so a failed write can restore it, or OFF if nothing was set yet.
     */
    fun onModeChangedFromUI(mode: AmbienceModes) {
        modeChangeThrottle.throttleEvent {
            logAmbienceWidgetUsed(mode)
            val currentMode = this.mode.get()
            CoroutineScope(dispatcher).launch {
                val result: Result<Unit> = when (mode) {
                    AmbienceModes.OFF -> updateAmbienceModeUseCase.invoke(AmbienceMode.Settings.OFF)
                    AmbienceModes.ANC, AmbienceModes.CALIBRATION -> updateAmbienceModeUseCase.invoke(AmbienceMode.Settings.ANC)
                    AmbienceModes.HEARTHROUGH -> updateAmbienceModeUseCase.invoke(AmbienceMode.Settings.HEARTHROUGH)
                }
                result.onSuccess {
                    setAmbienceModeInUi(mode)
                    addSuccessScenarioCount()
                }
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> {
                        setAmbienceModeInUi(currentMode ?: AmbienceModes.OFF)
                        // Rebinds the views so a control the user already toggled shows the
                        // restored mode again.
                        binding?.invalidateAll()
                    }
                }
            }
        }
    }

    /**
     * Placed last in the class because Kotlin runs property initialisers and init blocks in order:
     * the observer properties and the fields they touch must exist before LiveData can deliver its
     * current value. Subscriptions follow the owner's lifecycle.
     */
    init {
        deviceConnectionStateLiveData.observe(lifecycleOwner, deviceConnectionStateObserver)
        ambienceModeChangeEventLiveData.observe(lifecycleOwner, ambienceModeChangeEventLiveDataObserver)
        inCallLiveData.observe(lifecycleOwner, inCallObserver)
    }
}
