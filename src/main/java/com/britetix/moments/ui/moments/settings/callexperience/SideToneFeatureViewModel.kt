/*
 * Binds a Moment's side tone to a switch and a stepped seek bar. While started, it listens to the
 * data provider, stores each non-null moment and copies its side tone into the bound observables.
 * Switch toggles and throttled seek bar moves edit that stored side tone and push the whole moment
 * back, tagged with the configuration's origin. RangeUtils converts between seek bar steps and
 * level percentages.
 */
package com.britetix.moments.ui.moments.settings.callexperience

import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.britetix.moments.R
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.settings.surroundingaudio.RangeUtils
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.SideTone
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.EventThrottler
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.observables.SmartObservableInt

class SideToneFeatureViewModel(
    private val dataProvider: MomentFeatureDataProvider,
    private val configuration: Configuration
) : BaseViewModel() {

    val featureSupported = ObservableBoolean()
    val checked = ObservableBoolean()
    val text = ObservableField<String>()
    val showSeekBar = ObservableBoolean()
    val seekBarSteps = ObservableInt()
    // Seek bar changes enable side tone and push the new level, throttled
    val seekBarProgress = SmartObservableInt {
        seekBarUpdateThrottler.throttleEvent {
            // Moving the bar also turns side tone on, even if the switch was off.
            moment?.sideTone?.enabled = true
            // Uses the step count last set from the moment, so the percentage matches the bar's
            // current scale.
            moment?.sideTone?.levelPercentage = mapToLevelPercentage(it, seekBarSteps.get())
            moment?.sideTone?.run { updateMoment(this) }
        }
    }

    override val bindingLayoutRes: Int = configuration.layout

    /**
     * Holds the last moment received; until one arrives, every write path is a no-op through the
     * ?. chains.
     */
    var moment: Moment? = null
    internal val seekBarUpdateThrottler = EventThrottler()

    override fun onStart() {
        super.onStart()
        // Paired with the unsubscribe in onStop, so changes are observed only between start and
        // stop.
        dataProvider.subscribeToChanges(::onMomentContentsChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    private fun onMomentContentsChanged(moment: Moment?) {
        // A null moment is ignored, leaving the previous moment and bound values in place.
        this.moment = moment ?: return
        Logg.i(this, "On moment changed: $moment")
        val sideTone = moment.sideTone

        featureSupported.set(sideTone.supported)
        // enabled is nullable; null is shown as unchecked.
        checked.set(sideTone.enabled == true)
        // Seek bar fields change only when both level and steps are known; otherwise they keep
        // their earlier values.
        if (sideTone.levelPercentage != null && sideTone.levelSteps != null) {
            // The bar is visible only while side tone is enabled.
            showSeekBar.set(sideTone.enabled == true)
            seekBarSteps.set(sideTone.levelSteps!!)
            seekBarProgress.set(mapToSeekBarSteps(sideTone.levelPercentage!!, sideTone.levelSteps!!))
        }
        text.set(mapToExplanation(sideTone))
    }

    fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        moment?.sideTone?.let {
            it.enabled = checked
            updateMoment(it)
        }
    }

    internal fun updateMoment(updatedSideTone: SideTone) {
        Logg.i(this, "Updating moment with $updatedSideTone")
        // Writes the side tone back into the stored moment, then sends the whole moment with the
        // configuration's origin.
        moment?.sideTone = updatedSideTone
        dataProvider.updateMoment(moment, configuration.origin)
    }

    private fun mapToExplanation(sideTone: SideTone): String {
        return if (sideTone.enabled == true) {
            getString(R.string.call_experience_only_on_explanation)
        } else {
            getString(R.string.call_experience_off_explanation)
        }
    }

    /**
     * Converts a seek bar index into the percentage stored in SideTone; mapToSeekBarSteps maps the
     * other way.
     */
    internal fun mapToLevelPercentage(seekBarStepSelected: Int, seekBarSteps: Int): Int {
        return RangeUtils.indexOfRangeToPercentage(
            indexOfRange = seekBarStepSelected,
            rangesCount = seekBarSteps
        )
    }

    private fun mapToSeekBarSteps(percentage: Int, seekBarSteps: Int): Int {
        return RangeUtils.percentageToIndexOfARange(
            percentage = percentage,
            rangesCount = seekBarSteps
        )
    }

    /**
     * Each entry pairs a layout with the origin reported on updates; for example, PANEL reports
     * IN_CALL_PANEL.
     */
    enum class Configuration(@LayoutRes val layout: Int, val origin: SettingChangeOrigin) {
        SETTINGS(
            R.layout.view_side_tone_feature,
            SettingChangeOrigin.SETTINGS_MENU
        ),
        PANEL(
            R.layout.view_simple_side_tone_feature,
            SettingChangeOrigin.IN_CALL_PANEL
        )
    }
}
