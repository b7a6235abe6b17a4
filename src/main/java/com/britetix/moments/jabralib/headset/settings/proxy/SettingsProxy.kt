/*
 * Declares the contract for observing, pushing and fetching device settings, choosing a settings
 * polling strategy and logging a settings list, with outcomes wrapped in Result.
 */
package com.britetix.moments.jabralib.headset.settings.proxy

import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.settings.BritetixDeviceSetting

interface SettingsProxy {
    /**
     * currentSettings is passed together with both callbacks.
     */
    suspend fun setSettingsChangedListener(
        currentSettings: List<BritetixDeviceSetting>,
        onChange: (list: List<BritetixDeviceSetting>) -> Unit,
        onError: (error: BritetixError) -> Unit,
    ): Result<Unit>

    suspend fun pushSetting(britetixDeviceSetting: BritetixDeviceSetting): Result<Unit>

    suspend fun getSettings(): Result<List<BritetixDeviceSetting>>

    /**
     * This is the only member that is not suspend, so callers need no coroutine to change polling.
     */
    fun setSettingsPollingStrategy(strategy: SettingsPollingStrategy, useWhenSettingsChangeSupported: Boolean)

    suspend fun logDeviceSettings(settings: List<BritetixDeviceSetting>)
}
