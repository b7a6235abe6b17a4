/*
 * Reads and writes the speed dial number through the setting stored under a fixed identifier. Each
 * call fetches that setting from the settings handler and casts it to SpeedDialNumberSetting. A
 * read returns its number; a write assigns the new number and pushes the whole setting back.
 * Handler errors pass through unchanged, and a value of another type becomes an error.
 */
package com.britetix.moments.jabralib.speakerphone.speeddial

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.definition.isSpeedDialSupported
import com.britetix.moments.jabralib.headset.settings.SpeedDialNumberSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error
import com.britetix.moments.jabralib.util.Result.Success

internal class BritetixDeviceSpeedDialNumberHandler(private val settingsHandler: SettingsHandler) :
    SpeedDialNumberHandler {
    override suspend fun getSpeedDialNumber(): Result<String> {
        return when (val result = settingsHandler.getSetting("43370F50-CECB-4248-BD34-435C8665B2D5")) {
            is Success -> {
                val setting = result.value as? SpeedDialNumberSetting
                if (setting != null) {
                    Success(setting.getSpeedDialNumber())
                } else {
                    Error("No speed dial number setting found.")
                }
            }
            is Error -> Error(result.exception)
        }
    }

    override suspend fun isSupported(): Boolean {
        // The definition is null when no device is connected, so isSpeedDialSupported takes a
        // nullable receiver and decides that case itself.
        return HeadsetManager.connectedDevice?.definition.isSpeedDialSupported()
    }

    override suspend fun setSpeedDialNumber(newSpeedDialNumber: String): Result<Unit> {
        // A new fetch runs before every write, since this class keeps no setting between calls.
        return when (val result = settingsHandler.getSetting("43370F50-CECB-4248-BD34-435C8665B2D5")) {
            is Success -> {
                val setting = result.value as? SpeedDialNumberSetting
                    ?: return Error("No speed dial number setting found.")
                // The fetched object is changed in place, and pushSetting's result becomes this
                // method's result, so push failures reach the caller.
                setting.number = newSpeedDialNumber
                settingsHandler.pushSetting(setting)
            }
            is Error -> Error(result.exception)
        }
    }
}
