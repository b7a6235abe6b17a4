/*
 * Declares a store for the set of custom equalizer presets, with whole-set reads and writes and
 * change callbacks.
 */
package com.britetix.moments.equalizerpresets.storage

import com.britetix.moments.equalizerpresets.model.CustomPreset

interface EqualizerPresetStorage {
    fun storePresets(presets: Set<CustomPreset>)
    fun retrievePresets(): Set<CustomPreset>
    fun subscribeToPresetChanges(subscriber: (Set<CustomPreset>) -> Unit)
    fun unsubscribeFromPresetChanges(subscriber: (Set<CustomPreset>) -> Unit)
}
