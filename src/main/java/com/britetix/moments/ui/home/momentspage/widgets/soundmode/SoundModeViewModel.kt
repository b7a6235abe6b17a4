/*
 * Binds a hear-through on/off switch and level slider to headset state in both directions.
 * Incoming HearThrough values from hearThroughLiveData are copied into the observables by
 * applyHearThroughState. Toggle and slider changes go back as copies of the latest HearThrough,
 * passed to updateHearThroughUseCase on a new coroutine on dispatcher. The slider works in steps
 * while HearThrough stores a percentage, so values are converted both ways through RangeUtils.
 * Both write paths pass through their own throttler.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundmode

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.RangeUtils
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.usecases.UpdateHearThroughUseCase
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.observables.SmartObservableInt
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class SoundModeViewModel(
    lifecycleOwner: LifecycleOwner,
    private val hearThroughLiveData: HearThroughLiveData,
    private val updateHearThroughUseCase: UpdateHearThroughUseCase,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int
        get() = R.layout.view_sound_mode

    val hearThroughLevelAvailable = ObservableBoolean()
    /**
     * Holds Int.MAX_VALUE until a HearThrough with both level fields arrives.
     */
    val hearThroughLevelSteps: ObservableInt = SmartObservableInt(Int.MAX_VALUE)
    private val hearThroughLevelThrottler = EventThrottler()
    private val hearThroughUpdateThrottler = EventThrottler(250L)
    /**
     * The callback receives new progress values. onHearThroughLevelProgressChanged drops values
     * equal to the headset's current level, so values pushed in by applyHearThroughLevel are not
     * sent back.
     */
    val hearThroughLevelProgress: ObservableInt = SmartObservableInt {
        onHearThroughLevelProgressChanged(it)
    }

    val hearThroughEnabled = ObservableBoolean(false)

    init {
        // Registered at construction, so headset state reaches the observables before any user
        // input.
        hearThroughLiveData.observe { applyHearThroughState(it) }
    }

    /**
     * The device update is requested first, and hearThroughEnabled is set before logging, so
     * analytics reports the setting in isChecked.
     */
    fun onSoundModeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateHearThroughEnabled(isChecked)
        hearThroughEnabled.set(isChecked)
        logAmbienceWidgetUsed()
    }

    private fun logAmbienceWidgetUsed() {
        Analytics.logAmbienceWidgetUsed(
            if (hearThroughEnabled.get())
                AmbienceWidgetUsedEvent.AmbienceSetting.HEARTHROUGH
            else
                AmbienceWidgetUsedEvent.AmbienceSetting.OFF
        )
    }

    /**
     * Only enabled is changed on the latest HearThrough; if none has arrived yet, nothing is sent.
     */
    private fun updateHearThroughEnabled(enabled: Boolean) {
        hearThroughUpdateThrottler.throttleEvent {
            getHearThrough()?.let {
                val updatedHearThrough = it.copy(
                    enabled = enabled
                )

                CoroutineScope(dispatcher).launch {
                    updateHearThroughUseCase(updatedHearThrough)
                }
            }
        }
    }

    private fun applyHearThroughState(hearThrough: HearThrough?) {
        // A null value is ignored and the previously shown state stays.
        hearThrough ?: return
        hearThroughEnabled.set(hearThrough.enabled == true)
        // The level is shown only when levelPercentage and levelSteps are both non-null; otherwise
        // the level is hidden.
        safeLet(hearThrough.levelPercentage, hearThrough.levelSteps) { percentage, steps ->
            applyHearThroughLevel(percentage, steps)
        } ?: hearThroughLevelAvailable.set(false)
    }

    private fun applyHearThroughLevel(levelPercentage: Int, levelSteps: Int) {
        hearThroughLevelAvailable.set(true)
        hearThroughLevelSteps.set(levelSteps)
        // Progress is set after the steps so that the slider range is already updated.
        hearThroughLevelProgress.set(levelPercentage.mapToSeekBarSteps(levelSteps))
    }

    private fun onHearThroughLevelProgressChanged(progress: Int) {
        hearThroughLevelThrottler.throttleEvent {
            // Converts the slider index back to a percentage using the current step count.
            val levelPercentage = progress.mapToLevelPercentage(hearThroughLevelSteps.get())

            // not current hear through level
            if (progress != (getHearThrough()?.levelPercentage ?: 0).mapToSeekBarSteps(getHearThrough()?.levelSteps ?: 0)) {
                // The update is sent only when progress differs from the headset's stored
                // percentage mapped to steps. Missing fields count as 0, and nothing is sent
                // without a current HearThrough.
                getHearThrough()?.let {
                    val updatedHearThrough = it.copy(
                        levelPercentage = levelPercentage
                    )
                    CoroutineScope(dispatcher).launch {
                        updateHearThroughUseCase(updatedHearThrough)
                    }
                }
            }
        }
    }

    /**
     * Returns null until hearThroughLiveData has a value; the update paths rely on this to skip
     * sending.
     */
    internal fun getHearThrough() = hearThroughLiveData.value

    internal fun Int.mapToLevelPercentage(levelSteps: Int) =
        RangeUtils.indexOfRangeToPercentage(this, levelSteps)

    internal fun Int.mapToSeekBarSteps(levelSteps: Int) =
        RangeUtils.percentageToIndexOfARange(this, levelSteps)
}
