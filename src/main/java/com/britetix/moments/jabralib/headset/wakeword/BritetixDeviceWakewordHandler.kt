/*
 * Reads and writes the wake word enabled flag by fetching one fixed setting key from the
 * SettingsHandler, running everything on the given dispatcher, which is IO by default. Both
 * methods cast the fetched value to WakeWordSetting and return an error when the cast fails, while
 * a handler error is passed through with its exception.
 */
package com.britetix.moments.jabralib.headset.wakeword

import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

internal class BritetixDeviceWakewordHandler(
    private val settingsHandler: SettingsHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WakewordHandler {

    override suspend fun getWakewordEnabled(): Result<Boolean> = withContext(dispatcher) {
        when (val result = settingsHandler.getSetting("730CAB83-1647-45D8-AB47-E7FF87968146")) {
            is Result.Success -> {
                // A value of any other type becomes null here, so it is reported as not found
                // rather than throwing.
                val setting = result.value as? WakeWordSetting
                if (setting != null) {
                    Result.Success(setting.enabled)
                } else {
                    Result.Error("No Wakeword setting found")
                }
            }
            is Result.Error -> Result.Error(result.exception)
        }
    }

    override suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            when (val result = settingsHandler.getSetting("730CAB83-1647-45D8-AB47-E7FF87968146")) {
                is Result.Success -> {
                    val wakeWordSetting = result.value as? WakeWordSetting
                    if (wakeWordSetting != null) {
                        // The fetched object is changed in place and pushed back whole, and the
                        // Result of pushSetting becomes this method's result.
                        wakeWordSetting.enabled = enabled
                        settingsHandler.pushSetting(wakeWordSetting)
                    } else {
                        Result.Error("No Wakeword setting found")
                    }
                }
                is Result.Error -> Result.Error(result.exception)
            }
        }
}
