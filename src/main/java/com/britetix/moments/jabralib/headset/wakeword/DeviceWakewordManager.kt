/*
 * Reads and writes a headset's wake-word on/off flag through a SettingsHandler. It looks up one
 * setting by a fixed identifier and runs the work on the given dispatcher, which is IO by default.
 */
package com.britetix.moments.jabralib.headset.wakeword

import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceWakewordManager(
    internal val settingsHandler: SettingsHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WakewordManager {
    override suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            // Both methods use this same identifier. A fetched setting that is not a
            // WakeWordSetting gives an error result instead of a failed cast.
            settingsHandler.getSetting("730CAB83-1647-45D8-AB47-E7FF87968146").flatMap {
                if (it is WakeWordSetting) {
                    // The flag is changed on the fetched object itself before pushSetting sends it
                    // back.
                    it.enabled = enabled
                    return@flatMap settingsHandler.pushSetting(it)
                }
                Result.Error("No Wakeword setting found")
            }
        }

    override suspend fun getWakewordEnabled(): Result<Boolean> =
        withContext(dispatcher) {
            settingsHandler.getSetting("730CAB83-1647-45D8-AB47-E7FF87968146").flatMap {
                if (it is WakeWordSetting) {
                    return@flatMap Result.Success(it.enabled)
                }
                Result.Error("No Wakeword setting found")
            }
        }
}
