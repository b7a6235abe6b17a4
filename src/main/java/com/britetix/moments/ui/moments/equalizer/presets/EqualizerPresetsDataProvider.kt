/*
 * Connects the preset picker to the current moment held by MomentsEngine. subscribeToChanges
 * pushes the full preset list once. On each moment update, it finds which preset, if any, matches
 * the moment's equalizer gains and reports when that match changes. presetSelected writes a
 * preset's gains into the stored moment and sends the moment back through updateMoment.
 * unsubscribeFromChanges drops the engine subscription and resets both callbacks to no-ops.
 */
package com.britetix.moments.ui.moments.equalizer.presets

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.Container
import com.britetix.moments.ui.moments.utils.log

class EqualizerPresetsDataProvider(
    val container: Container,
    private val flurryLoggingEnabled: Boolean = false,
    private val momentsEngine: MomentsEngine
) {
    /**
     * The last preset matched from the moment's gains, or null when they matched none; it is kept
     * so that only changes get reported.
     */
    private var selectedPreset: EqualizerPreset? = null
    private val equalizerPresetRepo: EqualizerPresetRepository = EqualizerPresetRepositoryImpl()
    private var onPresetsProvided: (List<EqualizerPreset>) -> Unit = {}
    private var onSelectedPresetChanged: (EqualizerPreset?) -> Unit = {}
    /**
     * The latest moment from the engine; presetSelected does nothing until one has arrived.
     */
    private var moment: Moment? = null

    fun subscribeToChanges(
        onPresetsProvided: (List<EqualizerPreset>) -> Unit,
        onSelectedPresetChanged: (EqualizerPreset?) -> Unit
    ) {
        this.onPresetsProvided = onPresetsProvided
        this.onSelectedPresetChanged = onSelectedPresetChanged
        onPresetsProvided(EqualizerPreset.values().asList())
        momentsEngine.subscribeToCurrentMomentUpdates(::onMomentContentsChanged)
    }

    fun unsubscribeFromChanges() {
        momentsEngine.unsubscribeFromCurrentMomentUpdates(::onMomentContentsChanged)
        onPresetsProvided = {}
        onSelectedPresetChanged = {}
    }

    private fun onMomentContentsChanged(moment: Moment?) {
        this.moment = moment
        // A null moment, equalizer or gain list leaves the previous selection unchanged.
        moment?.musicEqualizer?.gainPercentages?.let { gainPercentages ->
            val preset = equalizerPresetRepo.lookupPresetFrom(gainPercentages)
            // Fires only on a change of match, for example from VOICE to null after a custom band
            // edit.
            if (selectedPreset != preset) {
                selectedPreset = preset
                onSelectedPresetChanged(selectedPreset)
            }
        }
    }

    fun presetSelected(preset: EqualizerPreset) {
        // A new mutable copy, so the moment gets its own list and not the repository's.
        val presetGainPercentages: MutableList<Int> =
            equalizerPresetRepo.gainPercentagesFor(preset).toMutableList()
        moment?.let { moment ->
            moment.musicEqualizer?.let {
                // The equalizer decides whether the write is needed; if not, nothing is logged or
                // sent to the engine.
                if (it.shouldUpdateGainPercentages(presetGainPercentages)) {
                    it.gainPercentages = presetGainPercentages
                    logPresetUsedToFlurry(moment.id, preset)
                    log("updating equalizer with: ${presetGainPercentages.joinToString()}}")
                    momentsEngine.updateMoment(moment, container.settingChangeOrigin)
                }
            }
        }
    }

    private fun logPresetUsedToFlurry(momentId: String, preset: EqualizerPreset) {
        // Analytics stays off unless it was enabled at construction, and the default is off.
        if (!flurryLoggingEnabled) return
        Analytics.logEqualizerPresetWidgetUsed(momentId, preset)
    }
}
