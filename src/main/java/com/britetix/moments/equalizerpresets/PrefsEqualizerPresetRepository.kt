/*
 * Merges a fixed set of provided presets with custom presets read from storage on every access.
 * Saves and deletes rewrite the whole custom set, matching presets by the text of their names.
 * Listeners are held in a set. The repository subscribes to storage only when the first listener
 * arrives and unsubscribes when the last one leaves. Every notification adds the provided presets
 * to what storage reports.
 */
package com.britetix.moments.equalizerpresets

import com.britetix.moments.equalizerpresets.model.CustomPreset
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.equalizerpresets.model.ProvidedEqualizerPreset
import com.britetix.moments.equalizerpresets.storage.EqualizerPresetStorage

class PrefsEqualizerPresetRepository(
    private val providedEqualizerPresets: Set<ProvidedEqualizerPreset>,
    private val equalizerPresetStorage: EqualizerPresetStorage
) : EqualizerPresetRepository {

    private val changeListeners = mutableSetOf<(Set<EqualizerPreset>) -> Unit>()

    /**
     * Provided presets count toward the limit of 16 as well as custom ones.
     */
    override fun isPresetCapacityFull() = getPresets().size >= MAX_NUMBER_OF_PRESETS

    override fun deletePreset(preset: EqualizerPreset) {
        // Names are compared by their toString text and gains are ignored; an unknown name stores
        // the custom set unchanged.
        customPresets
            .toMutableSet()
            .filter { it.presetName.toString() != preset.presetName.toString() }
            .let { filteredPresets ->
                equalizerPresetStorage.storePresets(filteredPresets.toSet())
            }
    }

    override fun getPresets() = providedEqualizerPresets + customPresets

    override fun listenToPresetChanges(onPresetsChanged: (Set<EqualizerPreset>) -> Unit) {
        if (changeListeners.isEmpty()) {
            // The emptiness check runs before the add, so storage is subscribed exactly once for
            // the first listener.
            equalizerPresetStorage.subscribeToPresetChanges(this::onPresetsChanged)
        }
        changeListeners.add(onPresetsChanged)
    }

    /**
     * Each band may differ by ±1, missing input bands count as 0, and extra input bands are
     * ignored; [1, -1, 0, 0, 0] matches BRITETIX_DEFAULT.
     */
    override fun lookupPresetFrom(gainPercentages: List<Int>): EqualizerPreset? =
        getPresets().firstOrNull {
            // Set plus keeps insertion order, so provided presets are tried before custom ones and
            // the first match wins.
            val presetGainPercentages = it.gainPercentages
            presetGainPercentages.allIndexed { i, value ->
                val min = value - 1
                val max = value + 1

                min <= (gainPercentages.getOrNull(i) ?: 0) &&
                    (gainPercentages.getOrNull(i) ?: 0) <= max
            }
        }

    /**
     * Any stored preset with the same name text is dropped first, so saving replaces it instead of
     * adding a second entry.
     */
    override fun savePreset(preset: CustomPreset) {
        customPresets
            .toMutableSet()
            .filter { it.presetName.toString() != preset.presetName.toString() }
            .toMutableSet().apply {
                add(preset)
            }.let {
                equalizerPresetStorage.storePresets(it)
                // Listeners are notified directly with the merged set; provided presets added
                // again in onPresetsChanged collapse as set duplicates.
                onPresetsChanged(getPresets())
            }
    }

    override fun stopListeningToPresetChanges(onPresetsChanged: (Set<EqualizerPreset>) -> Unit) {
        // Removal uses function equality, so callers must pass the same function instance they
        // gave to listenToPresetChanges.
        changeListeners.remove(onPresetsChanged)
        if (changeListeners.isEmpty()) {
            equalizerPresetStorage.unsubscribeFromPresetChanges(this::onPresetsChanged)
        }
    }

    private val customPresets: Set<CustomPreset>
        get() = equalizerPresetStorage.retrievePresets()

    private fun onPresetsChanged(presets: Set<EqualizerPreset>) {
        val allPresets = mutableSetOf<EqualizerPreset>().apply {
            addAll(providedEqualizerPresets)
            addAll(presets)
        }
        // Each listener receives a newly built set holding provided presets plus the given ones.
        changeListeners.forEach { it.invoke(allPresets) }
    }

    private inline fun <T> Iterable<T>.allIndexed(predicate: (Int, T) -> Boolean): Boolean {
        // An empty list yields true, so a preset with no bands would match any input.
        for ((index, element) in this.withIndex()) if (!predicate(index, element)) return false
        return true
    }

    companion object {
        const val MAX_NUMBER_OF_PRESETS = 16
    }
}
