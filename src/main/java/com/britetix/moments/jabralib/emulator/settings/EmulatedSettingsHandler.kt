/*
 * Stands in for a device settings handler by serving a fixed list of three in-memory settings.
 * Lookups by guid search that list, while push, polling and cache calls only log or do nothing.
 * Listener registration always fails with NotEmulatedException. The same setting instances are
 * handed out on every call, so changing enabled on one result shows up in later results.
 */
package com.britetix.moments.jabralib.emulator.settings

import com.britetix.moments.jabralib.emulator.NotEmulatedException
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler.SettingUnavailableException
import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.Result

internal class EmulatedSettingsHandler : SettingsHandler {

    /**
     * Built once per handler and returned as is, so callers that change enabled alter what later
     * getSetting and getSettings calls return.
     */
    private val emulatedSettings = listOf(
        EmulatedHearThroughSetting(),
        EmulatedAncSetting(),
        EmulatedInCallBusyLightSetting(),
    )

    override suspend fun addSettingsChangedListener(
        onSettingsChange: (List<DeviceSetting>) -> Unit,
        onError: ((List<DeviceSetting>) -> Unit)?,
    ): Result<Unit> {
        log("addSettingsChangedListener()")
        // Listeners are not supported, so callers get an error result and onSettingsChange is
        // never invoked.
        return Result.Error(NotEmulatedException())
    }

    override fun removeSettingsChangeListener(onSettingsChange: (List<DeviceSetting>) -> Unit) {
        log("removeSettingsChangeListener()")
    }

    override suspend fun getSetting(guid: String): Result<DeviceSetting> {
        log("getSetting()")
        // Scans the three settings in order; an unknown guid gives SettingUnavailableException
        // carrying that guid.
        val setting = emulatedSettings.find { it.guid == guid }
        return setting?.let { Result.Success(it) }
            ?: Result.Error(SettingUnavailableException(guid))
    }

    /**
     * Works exactly like getSetting because there is no device to read from, and it logs under the
     * same label.
     */
    override suspend fun getSettingFromDevice(guid: String): Result<DeviceSetting> {
        log("getSetting()")
        val setting = emulatedSettings.find { it.guid == guid }
        return setting?.let { Result.Success(it) }
            ?: Result.Error(SettingUnavailableException(guid))
    }

    override suspend fun pushSetting(deviceSetting: DeviceSetting): Result<Unit> {
        log("pushSetting()")
        // The pushed setting is neither stored nor checked, so success is reported whatever it
        // holds.
        return Result.Success(Unit)
    }

    override suspend fun getSettings(): Result<List<DeviceSetting>> {
        log("getSettings()")
        return Result.Success(emulatedSettings)
    }

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    override fun clearCache() {
    }

    override fun setSettingsPollingStrategy(
        strategy: SettingsPollingStrategy,
        useWhenSettingsChangeSupported: Boolean,
    ) {
        log("setSettingsPollingStrategy")
    }

    override suspend fun logSettings() {
        log("logSettings()")
    }
}
