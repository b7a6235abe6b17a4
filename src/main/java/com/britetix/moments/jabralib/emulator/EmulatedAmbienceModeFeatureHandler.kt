/*
 * Emulates the ambience mode feature with fixed answers and no stored state. Reads return
 * constants: level 2 for any mode, OFF as the headset mode type, and an empty list of modes and
 * levels. Both setters return NotEmulatedException, and the cache update and subscription calls do
 * nothing, so subscribers are never notified.
 */
package com.britetix.moments.jabralib.emulator

import android.annotation.SuppressLint
import com.britetix.moments.jabralib.headset.ambiencemode.handler.AmbienceModeAndLevel
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.ambiencemode.AmbienceModeFeatureHandler
import com.britetix.moments.jabralib.util.Result

class EmulatedAmbienceModeFeatureHandler : AmbienceModeFeatureHandler {
    override suspend fun updateAmbienceModesAndLevelsCacheFromHeadset() {
    }

    override suspend fun getAmbienceModeLevel(mode: AmbienceMode.Settings): Int {
        return 2
    }

    override suspend fun setAmbienceModeLevelAndInformSubscribers(
        mode: AmbienceMode.Settings,
        level: Int
    ): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setAmbienceModeAndInfoSubscribers(mode: AmbienceMode.Settings): Result<Unit> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * A new AmbienceMode is built on every read, marked supported but with null modes, so callers
     * see support without any mode list.
     */
    override val ambienceModeFromCache: AmbienceMode get() {
        return AmbienceMode(
            supported = true,
            modes = null
        )
    }

    @get:SuppressLint("DefaultLocale")
    override val ambienceModeSettingsfromCache: AmbienceMode.Settings? get() {
        // Walks the modes of a freshly constructed default AmbienceMode and returns the setting of
        // the first enabled one, or null when modes is null or none is enabled; valueOf throws
        // IllegalArgumentException if an uppercased type names no Settings constant.
        AmbienceMode().modes?.forEach { mode ->
            // Every mode type is resolved to a setting before its enabled flag is checked
            val settings = AmbienceMode.Settings.valueOf(mode.type.uppercase())
            if (mode.enabled == true) {
                return settings
            }
        }
        return null
    }

    override suspend fun getAmbienceModeTypeFromHeadset(): AmbienceMode.Settings {
        return AmbienceMode.Settings.OFF
    }

    override fun subscribeToAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit) {
    }

    override fun unsubscribeFromAmbienceModeFeautre(onAmbienceModeChanged: (AmbienceMode) -> Unit) {
    }

    override suspend fun getAmbienceModesAndLevelsFromHeadsetAndInformSubscribers(): List<AmbienceModeAndLevel> {
        return emptyList()
    }
}
