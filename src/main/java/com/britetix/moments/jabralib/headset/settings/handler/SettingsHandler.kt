/*
 * Contract for reading, watching and writing a device's settings, with suspend calls that return
 * Result wrappers.
 */
package com.britetix.moments.jabralib.headset.settings.handler

import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.util.Result

interface SettingsHandler {
    /**
     * The message carries the missing GUID, for example "Setting unavailable (abc)".
     */
    class SettingUnavailableException(settingGuid: String) :
        Exception("Setting unavailable ($settingGuid)")

    suspend fun logSettings()

    fun clearCache()

    /**
     * The flag defaults to false when callers omit it.
     */
    fun setSettingsPollingStrategy(
        strategy: SettingsPollingStrategy,
        useWhenSettingsChangeSupported: Boolean = false
    )

    /**
     * onError is optional and defaults to null, so callers may register only onSettingsChange.
     */
    suspend fun addSettingsChangedListener(
        onSettingsChange: (List<DeviceSetting>) -> Unit,
        onError: ((List<DeviceSetting>) -> Unit)? = null
    ): Result<Unit>

    fun removeSettingsChangeListener(onSettingsChange: (List<DeviceSetting>) -> Unit)

    suspend fun getSettings(): Result<List<DeviceSetting>>

    suspend fun getSetting(guid: String): Result<DeviceSetting>

    suspend fun getSettingFromDevice(guid: String): Result<DeviceSetting>

    suspend fun pushSetting(deviceSetting: DeviceSetting): Result<Unit>
}
