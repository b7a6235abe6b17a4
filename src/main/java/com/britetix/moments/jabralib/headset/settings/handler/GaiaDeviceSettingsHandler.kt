/*
 * Implements SettingsHandler for Gaia devices without holding any state. Each Result-returning
 * call moves to ioDispatcher and then returns Result.Error wrapping a new UnsupportedException.
 * logSettings only switches to ioDispatcher, and clearCache, setSettingsPollingStrategy and
 * removeSettingsChangeListener do nothing. The dispatcher is a constructor parameter and defaults
 * to Dispatchers.IO.
 */
package com.britetix.moments.jabralib.headset.settings.handler

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Settings handler for Gaia devices. Settings are not supported, so every request
 * completes with an [UnsupportedException] error.
 */
class GaiaDeviceSettingsHandler(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : SettingsHandler {
    /**
     * Switches to ioDispatcher and returns Unit without logging anything.
     */
    override suspend fun logSettings() = withContext(ioDispatcher) {}

    override fun clearCache() {}

    /**
     * Ignores both the strategy and the flag, so no polling is ever set up.
     */
    override fun setSettingsPollingStrategy(
        strategy: SettingsPollingStrategy,
        useWhenSettingsChangeSupported: Boolean
    ) {
    }

    override suspend fun addSettingsChangedListener(
        onSettingsChange: (List<DeviceSetting>) -> Unit,
        onError: ((List<DeviceSetting>) -> Unit)?
    ): Result<Unit> {
        // The callbacks are never stored or invoked, so removeSettingsChangeListener has nothing
        // to remove.
        return withContext(ioDispatcher) { Result.Error(UnsupportedException()) }
    }

    override fun removeSettingsChangeListener(onSettingsChange: (List<DeviceSetting>) -> Unit) {}

    override suspend fun getSettings(): Result<List<DeviceSetting>> {
        return withContext(ioDispatcher) { Result.Error(UnsupportedException()) }
    }

    override suspend fun getSetting(guid: String): Result<DeviceSetting> =
        withContext(ioDispatcher) { Result.Error(UnsupportedException()) }

    /**
     * The direct device read fails in the same way as getSetting, whatever the guid.
     */
    override suspend fun getSettingFromDevice(guid: String): Result<DeviceSetting> =
        withContext(ioDispatcher) {
            Result.Error(UnsupportedException())
        }

    override suspend fun pushSetting(deviceSetting: DeviceSetting): Result<Unit> {
        return withContext(ioDispatcher) { Result.Error(UnsupportedException()) }
    }
}
