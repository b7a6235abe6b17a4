/*
 * Shows and edits the hear-through and noise cancellation settings of the selected moment.
 * Snapshots from the data provider arrive only between onStart and onStop. Each snapshot updates
 * the availability flags and the mode, hear-through mode, ANC mode and level fields. User actions
 * set those same fields, whose callbacks write string values into the cached moment and push it
 * back through updateMoment. Until the first snapshot arrives the cached moment is null, so the
 * callbacks' writes into it are skipped.
 */
package com.britetix.moments.ui.moments.settings.surroundingaudio

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.britetix.moments.R
import com.britetix.moments.log.Logg
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.EventThrottler
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField
import com.britetix.moments.ui.moments.utils.observables.SmartObservableInt
import com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetDataProvider
import com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel
import com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements the hear-through mode listener so htModeViewModel, built with this instance, reports
 * choices back through onHearThroughModeChanged.
 */
class HearthroughANCViewModel(
    private val dataProvider: MomentFeatureDataProvider,
    private val momentsEngine: MomentsEngine
) : BaseViewModel(), HearthroughModeViewModel.Listener {

    enum class Mode {
        ANC, NO_ADJUSTMENT, HEARTHROUGH
    }

    enum class HearThroughMode {
        CONTINUE_PLAYING, MUTE_AUDIO
    }

    enum class ANCMode {
        PARTIALLY, SIGNIFICANTLY
    }

    override val bindingLayoutRes: Int = R.layout.view_hearthrough_anc

    /**
     * Stays empty until the init coroutine finds a selected moment; onStart and onStop use get()?,
     * so they do nothing while it is empty.
     */
    var ambienceViewModel: ObservableField<BaseViewModel> = ObservableField()

    val htModeViewModel = HearthroughModeViewModel(this)

    /**
     * These flags are set only in onMomentContentsChanged; ancModeAvailable is always set to false
     * there.
     */
    val featureSupported = ObservableBoolean()
    val hearThroughModeAvailable = ObservableBoolean()
    val hearThroughLevelAvailable = ObservableBoolean()
    val ancAvailable = ObservableBoolean()
    val ancModeAvailable = ObservableBoolean()

    /**
     * ANC sets the state to "on" only when it is not already on. The other two modes set "off"
     * only when ANC is supported, and differ only in the hear-through enabled flag. Both features
     * are sent in one update.
     */
    val mode: ObservableField<Mode> = SmartObservableField<Mode>({
        when (it) {
            Mode.ANC -> {
                if (moment?.activeNoiseCancellation?.isOn() != true) {
                    moment?.activeNoiseCancellation?.state = "on"
                }
                moment?.hearThrough?.enabled = false
            }
            Mode.NO_ADJUSTMENT -> {
                if (moment?.activeNoiseCancellation?.supported == true) {
                    moment?.activeNoiseCancellation?.state = "off"
                }
                moment?.hearThrough?.enabled = false
            }
            Mode.HEARTHROUGH -> {
                if (moment?.activeNoiseCancellation?.supported == true) {
                    moment?.activeNoiseCancellation?.state = "off"
                }
                moment?.hearThrough?.enabled = true
            }
            else -> {
            }
        }
        updateMoment(moment?.activeNoiseCancellation, moment?.hearThrough)
    })

    /**
     * Mirrors the choice into htModeViewModel before mapping it to a mode string; a null value
     * returns without any update.
     */
    private val hearThroughMode: ObservableField<HearThroughMode> = SmartObservableField<HearThroughMode>({
        htModeViewModel.hearThroughMode.set(it)
        when (it) {
            HearThroughMode.CONTINUE_PLAYING -> moment?.hearThrough?.mode = "musicAndSurroundings"
            HearThroughMode.MUTE_AUDIO -> moment?.hearThrough?.mode = "surroundingsOnly"
            else -> return@SmartObservableField
        }
        updateMoment(hearThrough = moment?.hearThrough)
    })

    /**
     * PARTIALLY maps to "reduced" and SIGNIFICANTLY to "on"; only the ANC feature is sent, and
     * null returns early.
     */
    val ancMode: ObservableField<ANCMode> = SmartObservableField<ANCMode>({
        when (it) {
            ANCMode.PARTIALLY -> moment?.activeNoiseCancellation?.state =
                "reduced"
            ANCMode.SIGNIFICANTLY -> moment?.activeNoiseCancellation?.state =
                "on"
            else -> return@SmartObservableField
        }
        updateMoment(activeNoiseCancellation = moment?.activeNoiseCancellation)
    })

    /**
     * Holds Int.MAX_VALUE until a snapshot supplies levelSteps.
     */
    val hearThroughLevelSteps: ObservableInt = SmartObservableInt(Int.MAX_VALUE)
    private val hearThroughLevelThrottler = EventThrottler()

    // Seek bar changes are throttled; a progress that maps back to the current level is ignored.
    val hearThroughLevelProgress: ObservableInt = SmartObservableInt({
        hearThroughLevelThrottler.throttleEvent {
            val newLevelPercentage =
                mapToLevelPercentage(it, hearThroughLevelSteps.get())
            val currentPercentage = moment?.hearThrough?.levelPercentage ?: 0
            val levelSteps = moment?.hearThrough?.levelSteps ?: 0
            if ((it == mapToSeekBarSteps(currentPercentage, levelSteps))) {
                return@throttleEvent
            }
            moment?.hearThrough?.levelPercentage = newLevelPercentage
            updateMoment(hearThrough = moment?.hearThrough)
        }
    }

    )

    override fun onStart() {
        super.onStart()
        ambienceViewModel.get()?.onStart()
        // Passes a method reference; onStop unsubscribes, so onMomentContentsChanged runs only
        // while started.
        dataProvider.subscribeToChanges(this::onMomentContentsChanged)
    }

    init {

        // Runs once on the main thread; the engine is cast to MomentsEngineBridge to read the
        // selected moment.
        GlobalScope.launch(Dispatchers.Main) {
            val selectedMoment = (momentsEngine as MomentsEngineBridge).getSelectedMoment()
            selectedMoment?.let {
                ambienceViewModel.set(
                    if (it.activeNoiseCancellation.supported) {
                        ComplexAmbienceWidgetViewModel.ComplexAmbienceViewModel(
                            AmbienceWidgetDataProvider(momentsEngine),
                            SettingChangeOrigin.SETTINGS_MENU
                        )
                    } else {
                        AmbienceWidgetViewModel.AmbienceViewModel(
                            AmbienceWidgetDataProvider(momentsEngine),
                            SettingChangeOrigin.SETTINGS_MENU
                        )
                    }
                )
                // The widget model is started here because onStart may already have run while
                // ambienceViewModel was still empty.
                ambienceViewModel.get()?.onStart()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ambienceViewModel.get()?.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * The last snapshot received; every callback edits this instance in place before sending it.
     */
    private var moment: Moment? = null
    private fun onMomentContentsChanged(updatedMoment: Moment?) {
        // A null snapshot is ignored and the previous moment is kept.
        updatedMoment ?: return
        moment = updatedMoment
        val hearThrough = updatedMoment.hearThrough
        val anc = updatedMoment.activeNoiseCancellation
        featureSupported.set(hearThrough.supported)
        hearThroughModeAvailable.set(hearThrough.mode != null)
        // A null or single-step level hides the slider; two or more steps show it.
        hearThroughLevelAvailable.set((hearThrough.levelSteps ?: 0) > 1)
        ancAvailable.set(anc.supported)
        ancModeAvailable.set(false)

        // Hear-through takes priority: with hear-through enabled and ANC on, the mode becomes
        // HEARTHROUGH.
        mode.set(
            when {
                hearThrough.enabled == true -> Mode.HEARTHROUGH
                anc.isOn() -> Mode.ANC
                else -> Mode.NO_ADJUSTMENT
            }
        )

        // A null or unknown mode string leaves the previous selection unchanged.
        when (hearThrough.mode) {
            "musicAndSurroundings" -> {
                htModeViewModel.hearThroughMode.set(HearThroughMode.CONTINUE_PLAYING)
                hearThroughMode.set(HearThroughMode.CONTINUE_PLAYING)
            }
            "surroundingsOnly" -> {
                htModeViewModel.hearThroughMode.set(HearThroughMode.MUTE_AUDIO)
                hearThroughMode.set(HearThroughMode.MUTE_AUDIO)
            }
        }
        // Any other state, such as "off", leaves ancMode unchanged.
        when (anc.state) {
            "on" -> ancMode.set(ANCMode.SIGNIFICANTLY)
            "reduced" -> ancMode.set(ANCMode.PARTIALLY)
        }

        // The step count is set before the progress because the progress callback reads
        // hearThroughLevelSteps to map the seek bar position.
        hearThrough.levelSteps?.let {
            hearThroughLevelSteps.set(it)
            hearThrough.levelPercentage?.let { percentage ->
                hearThroughLevelProgress.set(mapToSeekBarSteps(percentage, it))
            }
        }
    }

    fun onModeChanged(mode: Mode) {
        this.mode.set(mode)
    }

    /**
     * Called by htModeViewModel when the user picks a hear-through mode.
     */
    override fun onHearThroughModeChanged(hearThroughMode: HearThroughMode) {
        this.hearThroughMode.set(hearThroughMode)
    }

    fun onANCModeChanged(ancMode: ANCMode) {
        this.ancMode.set(ancMode)
    }

    /**
     * listOfNotNull drops the null arguments, so only the features passed in are merged. The whole
     * moment is then sent with the SETTINGS_MENU origin.
     */
    private fun updateMoment(
        activeNoiseCancellation: ActiveNoiseCancellation? = null,
        hearThrough: HearThrough? = null
    ) {
        Logg.i(
            this, "Updating moment with $activeNoiseCancellation and $hearThrough"
        )
        moment?.updateWithValidContentsOf(listOfNotNull<Feature>(activeNoiseCancellation, hearThrough))
        dataProvider.updateMoment(moment, SettingChangeOrigin.SETTINGS_MENU)
    }

    /**
     * Converts a seek bar index into a level percentage for the given step count.
     */
    private fun mapToLevelPercentage(seekBarProgress: Int, levelSteps: Int) =
        RangeUtils.indexOfRangeToPercentage(seekBarProgress, levelSteps)

    /**
     * Converts a level percentage back into a seek bar index, for setting progress from a snapshot
     * and for the comparison in the progress callback.
     */
    private fun mapToSeekBarSteps(levelPercentage: Int, levelSteps: Int) =
        RangeUtils.percentageToIndexOfARange(levelPercentage, levelSteps)
}
