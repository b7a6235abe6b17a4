/*
 * Drives the sound-mode widget in two directions. It copies each SoundModeState from
 * soundModeStateLiveData into observable fields for data binding. It also turns the user's mode
 * choice or hear-through seek-bar position into a new SoundModeState for updateSoundModesUseCase.
 * The current ANC and hear-through settings are read from the live data's value on each access, so
 * every write builds on the latest emitted state. Each write that reaches updateSoundModesUseCase
 * is then counted as a ChangeSoundMode success scenario.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundmode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent.AmbienceSetting
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.RangeUtils
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ratings.SuccessScenario
import com.britetix.moments.soundmode.SoundModeState
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.observables.SmartObservableInt
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Every device write runs in a new CoroutineScope built from dispatcher, which defaults to
 * Dispatchers.Main.
 */
class ComplexSoundModeViewModel(
    lifecycleOwner: LifecycleOwner,
    private val soundModeStateLiveData: SoundModeStateLiveData,
    internal val updateSoundModesUseCase: UpdateSoundModesUseCase,
    private val scenarioCountDataProvider: ScenarioCountDataProvider,
    internal val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Set to true the first time a state carries both a level percentage and level steps, and
     * never set back to false here.
     */
    val hearThroughLevelAvailable = ObservableBoolean()
    val hearThroughSupported = ObservableBoolean()
    val activeNoiseCancellationSupported = ObservableBoolean()
    val hearThroughLevelSteps: ObservableInt = SmartObservableInt(Int.MAX_VALUE)
    private val hearThroughLevelThrottler = EventThrottler()

    val hearThroughLevelProgress: ObservableInt =
        SmartObservableInt {
            hearThroughLevelThrottler.throttleEvent {
                // Converts the seek-bar position back to a percentage, using the step count last
                // received from the device.
                val levelPercentage = mapToLevelPercentage(
                    it,
                    hearThroughLevelSteps.get()
                )
                // If hear-through data is missing, the comparison below uses 0 percent and 0
                // steps.
                val hearthroughPercentage = hearThrough?.levelPercentage ?: 0
                val hearthroughSteps = hearThrough?.levelSteps ?: 0
                val percentage = mapToSeekBarSteps(hearthroughPercentage, hearthroughSteps)

                // A write happens only when the position differs from the device's current level
                // in seek-bar steps. This keeps a value set by applyHearThroughLevel from being
                // sent back to the device.
                if (it != percentage) {
                    hearThrough?.copy(levelPercentage = levelPercentage)?.let { newHearThrough ->
                        CoroutineScope(dispatcher).launch {
                            // The level change is dropped when the state has no ANC settings.
                            // Otherwise ANC is re-sent unchanged alongside the new hear-through
                            // level.
                            val anc = activeNoiseCancellation ?: return@launch
                            updateSoundModesUseCase(
                                SoundModeState(
                                    anc,
                                    newHearThrough
                                )
                            )
                            addSuccessScenarioCount()
                        }
                    }
                }
            }
        }
    val mode = ObservableField<Mode>()

    override val bindingLayoutRes: Int = R.layout.view_complex_sound_mode_widget
    var showAdjustableANC: ObservableBoolean = ObservableBoolean()

    init {
        // A null state is ignored, and the fields keep their previous values.
        observe(soundModeStateLiveData) { soundModeState ->
            soundModeState ?: return@observe

            hearThroughSupported.set(soundModeState.hearThrough.supported)
            activeNoiseCancellationSupported.set(soundModeState.activeNoiseCancellation.supported)

            mode.set(
                when {
                    // Hear-through is checked first, so it wins when both are enabled, and a null
                    // hear-through flag counts as off. Example: hear-through true and ANC enabled
                    // gives HEARTHROUGH; hear-through null and ANC disabled gives NO_ADJUSTMENT.
                    soundModeState.hearThrough.enabled == true -> Mode.HEARTHROUGH
                    soundModeState.activeNoiseCancellation.enabled -> Mode.ANC
                    else -> Mode.NO_ADJUSTMENT
                }
            )

            // The level controls change only when both percentage and steps are non-null.
            safeLet(
                soundModeState.hearThrough.levelPercentage,
                soundModeState.hearThrough.levelSteps
            ) { levelPercentage, levelSteps ->
                applyHearThroughLevel(
                    levelPercentage,
                    levelSteps
                )
            }
        }
    }

    internal fun addSuccessScenarioCount() =
        scenarioCountDataProvider.addScenarioCount(SuccessScenario.ChangeSoundMode)

    /**
     * Steps are set before progress, so the forward mapping here and the reverse mapping in the
     * progress block both use the new step count.
     */
    private fun applyHearThroughLevel(levelPercentage: Int, levelSteps: Int) {
        hearThroughLevelAvailable.set(true)
        hearThroughLevelSteps.set(levelSteps)
        val progress = mapToSeekBarSteps(levelPercentage, levelSteps)
        hearThroughLevelProgress.set(progress)
    }

    /**
     * Both properties are null until the live data has a value.
     */
    internal val activeNoiseCancellation
        get() = soundModeStateLiveData.value?.activeNoiseCancellation

    internal val hearThrough: HearThrough?
        get() = soundModeStateLiveData.value?.hearThrough

    private fun logUsedWidget(ambienceSetting: AmbienceSetting) {
        Analytics.logAmbienceWidgetUsed(ambienceSetting)
    }

    internal fun mapToLevelPercentage(seekBarProgress: Int, levelSteps: Int) =
        RangeUtils.indexOfRangeToPercentage(
            index = seekBarProgress,
            rangeMax = levelSteps
        )

    internal fun mapToSeekBarSteps(levelPercentage: Int, levelSteps: Int) =
        RangeUtils.percentageToIndexOfARange(levelPercentage, levelSteps)

    /**
     * The mode field is set at once, before the coroutine runs. The UI therefore shows the choice
     * even when the write is skipped because ANC or hear-through data is absent.
     */
    fun onModeChanged(mode: Mode) {
        this.mode.set(mode)

        CoroutineScope(dispatcher).launch {

            val anc = activeNoiseCancellation ?: return@launch
            val hearThrough = hearThrough ?: return@launch
            // Each mode sets ANC state and the hear-through flag as a pair: ANC on with
            // hear-through off, both off, or hear-through on with ANC "off".
            val soundModeState: SoundModeState = when (mode) {
                Mode.ANC -> {
                    logUsedWidget(AmbienceSetting.ANC)
                    SoundModeState(
                        activeNoiseCancellation = anc.copy(state = "on"),
                        hearThrough = hearThrough.copy(enabled = false)
                    )
                }
                Mode.NO_ADJUSTMENT -> {
                    logUsedWidget(AmbienceSetting.OFF)
                    SoundModeState(
                        activeNoiseCancellation = anc.copy(state = "off"),
                        hearThrough = hearThrough.copy(enabled = false)
                    )
                }
                Mode.HEARTHROUGH -> {
                    logUsedWidget(AmbienceSetting.HEARTHROUGH)
                    SoundModeState(
                        activeNoiseCancellation = anc.copy(state = "off"),
                        hearThrough = hearThrough.copy(enabled = true)
                    )
                }
            }
            updateSoundModesUseCase(soundModeState)
            addSuccessScenarioCount()
        }
    }

    /**
     * The adjustable ANC control shows only when both toggles are on, and they are read again on
     * every start.
     */
    override fun onStart() {
        super.onStart()
        showAdjustableANC.set(
            FeatureToggles.UiFeatures.AdjustableANC.adjustableANCEnabled &&
                FeatureToggles.UiFeatures.adjustableANCFeatureEnabled()
        )
    }

    enum class Mode {
        ANC,
        NO_ADJUSTMENT,
        HEARTHROUGH
    }
}
