/*
 * Contract for an equalizer preset store: listing, gain-based lookup, saving and deleting custom
 * presets, a capacity check, and listeners that receive the whole preset set when it changes.
 */
package com.britetix.moments.equalizerpresets

import com.britetix.moments.equalizerpresets.model.CustomPreset
import com.britetix.moments.equalizerpresets.model.EqualizerPreset

interface EqualizerPresetRepository {
    fun lookupPresetFrom(gainPercentages: List<Int>): EqualizerPreset?

    /**
     * Adds a new [EqualizerPreset] to the repository.
     */
    fun savePreset(preset: CustomPreset)

    fun stopListeningToPresetChanges(onPresetsChanged: (Set<EqualizerPreset>) -> Unit)

    fun listenToPresetChanges(onPresetsChanged: (Set<EqualizerPreset>) -> Unit)

    fun getPresets(): Set<EqualizerPreset>

    /**
     * Deletes an [EqualizerPreset].
     */
    fun deletePreset(preset: EqualizerPreset)

    fun isPresetCapacityFull(): Boolean
}
