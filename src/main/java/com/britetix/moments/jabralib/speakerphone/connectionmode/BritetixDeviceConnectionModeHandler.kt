/*
 * Reads the connection-mode setting through the SettingsHandler and turns it into a ConnectionMode
 * feature for a Britetix device. Support is taken from the interface's default isSupported, and
 * the enabled flag comes from the stored setting.
 */
package com.britetix.moments.jabralib.speakerphone.connectionmode

import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.headset.settings.ConnectionModeSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.Result

internal class BritetixDeviceConnectionModeHandler(private val settingsHandler: SettingsHandler) : ConnectionModeHandler {
    override suspend fun getConnectionMode(): Result<ConnectionMode> {
        // The setting is looked up by a fixed identifier string, and a lookup error is passed on
        // with its original exception.
        return when (val result = settingsHandler.getSetting("39AC9897-7188-4513-BED8-70B1E02B6A41")) {
            is Result.Error -> Result.Error(result.exception)
            is Result.Success -> {
                // The safe cast turns a null or differently typed value into an error result
                // instead of throwing.
                val setting = result.value as? ConnectionModeSetting ?: return Result.Error("No connection mode auto-reconnect setting found.")
                // supported reflects HeadsetManager's currently connected device, not the
                // handler's own settings.
                Result.Success(
                    ConnectionMode(
                        supported = isSupported(),
                        enabled = setting.enabled
                    )
                )
            }
        }
    }
}
