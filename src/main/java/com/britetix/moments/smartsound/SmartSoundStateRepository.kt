/*
 * Stores the moment detector's active flag and the microphone access flag as booleans in
 * SharedPreferences. Writes go through editAndApply, and reads fall back to defaults when nothing
 * is stored.
 */
package com.britetix.moments.smartsound

import android.content.SharedPreferences
import com.britetix.moments.ui.util.editAndApply

class SmartSoundStateRepository(
    private val sharedPrefs: SharedPreferences
) : SmartSoundMomentDetector.StateRepository {

    override fun storeActiveState(active: Boolean) {
        sharedPrefs.editAndApply() { putBoolean(MOMENT_DETECTOR_STATE, active) }
    }

    /**
     * Returns the caller's default when no state has been stored yet.
     */
    override fun retrieveActiveState(defaultValue: Boolean) =
        sharedPrefs.getBoolean(MOMENT_DETECTOR_STATE, defaultValue)

    override var microphoneAccessGranted: Boolean
        set(granted) {
            sharedPrefs.editAndApply() { putBoolean(MICROPHONE_ACCESS_GRANTED, granted) }
        }
        get() =
            sharedPrefs.getBoolean(MICROPHONE_ACCESS_GRANTED, false)

    companion object {
        const val PREFS_SMART_SOUND = "smart_sound_preferences"
        private const val MICROPHONE_ACCESS_GRANTED = "MICROPHONE_ACCESS_GRANTED "
        private const val MOMENT_DETECTOR_STATE = "MOMENT_DETECTOR_STATE"
    }
}
