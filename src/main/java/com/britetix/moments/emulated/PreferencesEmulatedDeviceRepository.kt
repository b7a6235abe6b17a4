/*
 * Keeps emulated firmware version counters as integers in their own SharedPreferences file and
 * exposes them as strings. When nothing is stored, current reads 0 and next reads 1. Each
 * increment reads the current counter and writes one more than it.
 */
package com.britetix.moments.emulated

import android.content.SharedPreferences
import com.britetix.moments.jabralib.emulator.EmulatedDeviceRepository
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences

class PreferencesEmulatedDeviceRepository : EmulatedDeviceRepository {

    /**
     * Lazy, so the preferences file is opened only on first access; its name resolves to
     * "com.britetix.moments_emulated_preferences".
     */
    val sharedPreferences: SharedPreferences by lazy {
        getPreferences("com.britetix.moments" + EMULATED_PREFS_SUFIX)
    }

    private val currentVersionNumber: Int
        get() = sharedPreferences.getInt(CURRENT_FIRMWARE_VERSION, 0)

    private val nextVersionNumber: Int
        get() = sharedPreferences.getInt(NEXT_FIRMWARE_VERSION, 1)

    override fun incrementCurrentFirmwareVersion() {
        // With nothing stored, current reads 0, so the first call writes 1; a stored 3 becomes 4.
        sharedPreferences.editAndApply { putInt(CURRENT_FIRMWARE_VERSION, currentVersionNumber + 1) }
    }

    override fun incrementNextFirmwareVersion() {
        // The next version is derived from the current version
        sharedPreferences.editAndApply { putInt(NEXT_FIRMWARE_VERSION, currentVersionNumber + 1) }
    }

    override val currentFirmwareVersion get() = currentVersionNumber.toString()
    override val nextFirmwareVersion: String get() = nextVersionNumber.toString()

    companion object {
        private const val EMULATED_PREFS_SUFIX = "_emulated_preferences"

        private const val CURRENT_FIRMWARE_VERSION =
            "emulated_current_firmware_version"
        private const val NEXT_FIRMWARE_VERSION = "emulated_next_firmware_version"
    }
}
