/*
 * Keeps custom equalizer presets in SharedPreferences as one Gson JSON array per last-connected
 * headset product. Construction first moves any presets found under the older StringSet key.
 * Subscribers are reached through one preference-change listener that is attached only while at
 * least one subscriber exists.
 */
package com.britetix.moments.equalizerpresets.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.britetix.moments.equalizerpresets.model.CustomPreset
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.editAndApply

class PrefsEqualizerPresetStorage(
    headsetRepo: HeadsetRepo,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : EqualizerPresetStorage {

    companion object {
        private const val SAVED_PRESETS_KEY = "SAVED_PRESETS_KEY"
        // Presets are stored as a single JSON string under this key; the old key held a StringSet.
        private const val SAVED_PRESETS_KEY_NEW = "SAVED_PRESETS_KEY_NEW"
    }

    /**
     * Both keys are fixed here from the product id, so with id 42 the new key is
     * SAVED_PRESETS_KEY_NEW_42, and a later headset change does not switch keys.
     */
    private val oldSavedPresetsKey = "${SAVED_PRESETS_KEY}_${headsetRepo.lastConnectedHeadsetProductId}"
    private val savedPresetsKey = "${SAVED_PRESETS_KEY_NEW}_${headsetRepo.lastConnectedHeadsetProductId}"

    // Migration: if the old StringSet key has data, copy it into the new key and
    // delete the old one. Once the old key is removed this block is a no-op.
    init {
        // This runs before the subscriber set and listener below are initialised, so the migration
        // write notifies no one.
        val oldPresets = retrieveOutdatedPresets()
        if (oldPresets.isNotEmpty()) {
            storePresets(oldPresets)
            sharedPreferences.editAndApply {
                remove(oldSavedPresetsKey)
            }
        }
    }

    private val subscribers = mutableSetOf<(Set<CustomPreset>) -> Unit>()

    /**
     * The listener fires for every preference change, but only the current preset key triggers a
     * re-read, and that one set is shared by all subscribers.
     */
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == savedPresetsKey) {
                val presets = retrievePresets()
                subscribers.forEach {
                    it(presets)
                }
            }
        }

    private fun presetFromJson(json: String): CustomPreset = gson.fromJson(json, CustomPreset::class.java)

    /**
     * Each string in the old set is one JSON preset, and a missing key gives an empty set, so the
     * migration is skipped.
     */
    private fun retrieveOutdatedPresets() =
        sharedPreferences.getStringSet(oldSavedPresetsKey, null)
            ?.map { presetFromJson(it) }
            ?.toSet()
            ?: setOf()

    private fun toJson(preset: EqualizerPreset): String = gson.toJson(preset)

    override fun storePresets(presets: Set<CustomPreset>) {
        sharedPreferences.editAndApply {
            putString(savedPresetsKey, gson.toJson(presets))
        }
    }

    override fun retrievePresets(): Set<CustomPreset> {
        // A missing key means nothing has been saved yet, so an empty set is returned.
        val json = sharedPreferences.getString(savedPresetsKey, null) ?: return setOf()
        val type = object : TypeToken<Set<CustomPreset>>() {}.type
        return gson.fromJson(json, type)
    }

    override fun subscribeToPresetChanges(subscriber: (Set<CustomPreset>) -> Unit) {
        // The listener is attached when the first subscriber arrives, and the set ignores a
        // duplicate lambda.
        if (subscribers.isEmpty()) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        }
        subscribers.add(subscriber)
    }
    override fun unsubscribeFromPresetChanges(subscriber: (Set<CustomPreset>) -> Unit) {
        subscribers.remove(subscriber)
        // The listener is detached once the last subscriber leaves.
        if (subscribers.isEmpty()) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        }
    }
}
