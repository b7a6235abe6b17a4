/*
 * Adapts a settings proxy to the SettingsHandler interface by keeping a cached list of the SDK's
 * setting objects and converting them to DeviceSetting for callers. Most reads go through
 * getBritetixDeviceSettings, which serves the cache when it holds a list and otherwise loads from
 * the proxy on the dispatcher. getSettingFromDevice always reloads instead. The first
 * addSettingsChangedListener call registers one proxy listener that updates the cache and forwards
 * changes to every registered listener, and later calls only add to the listener sets. clearCache
 * makes the next read go to the proxy.
 */
package com.britetix.moments.jabralib.headset.settings.handler

import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.headset.settings.extensions.toDeviceSetting
import com.britetix.moments.jabralib.headset.settings.extensions.toDeviceSettings
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler.SettingUnavailableException
import com.britetix.moments.jabralib.headset.settings.proxy.SettingsProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asResult
import com.britetix.moments.jabralib.util.replace
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext

/**
 * Proxy work runs on dispatcher, which defaults to Dispatchers.IO and can be replaced through the
 * constructor.
 */
internal class BritetixDeviceSettingsHandler(
    private val settingsProxy: SettingsProxy,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : SettingsHandler {
    /**
     * Null means the settings are not loaded or were cleared. A proxy read stores its list on
     * success and null on failure.
     */
    private var cachedBritetixSettings: List<BritetixDeviceSetting>? = null
    /**
     * Set once the proxy listener is registered, so later listener additions skip registering
     * again.
     */
    private var registeredForSettingsChanges = false
    /**
     * Copy-on-write sets allow adding or removing listeners while a notification loops over them.
     * Adding the same function reference twice keeps one entry.
     */
    private val onChangeListeners = CopyOnWriteArraySet<(deviceSettings: List<DeviceSetting>) -> Unit>()
    private val onErrorListeners = CopyOnWriteArraySet<(error: String) -> Unit>()

    private suspend fun addSettingsChangedListenerInternal(
        onChange: (deviceSettings: List<DeviceSetting>) -> Unit,
        onError: (String) -> Unit
    ): Result<Unit> = withContext(dispatcher) {
        // Registering needs the current settings list. If it can't be loaded, an Error is returned
        // and the flag stays false, so a later call tries again.
        getBritetixDeviceSettings().successOrNull()?.let { userSettings ->
            settingsProxy.setSettingsChangedListener(
                userSettings,
                { changedUserSettings ->
                    // Replace altered settings in the cache.
                    changedUserSettings.forEach { changedSetting ->
                        cachedBritetixSettings = (cachedBritetixSettings ?: userSettings).replace(changedSetting) { it.guid }
                    }
                    // Listeners receive only the changed settings, converted, not the full list.
                    onChange.invoke(changedUserSettings.map { it.toDeviceSetting() })
                },
                {
                    onError.invoke(it.toString())
                }
            )
        } ?: return@withContext Result.Error("addSettingsChangedListenerInternal: No cached settings found")
        registeredForSettingsChanges = true
        Result.Success(Unit)
    }

    private suspend fun getBritetixDeviceSettings(): Result<List<BritetixDeviceSetting>> {
        // If asResult gives null, the cached list is not used and the settings are loaded again.
        cachedBritetixSettings?.let { settings ->
            settings.asResult()?.let { return it }
        }

        return withContext(dispatcher) {
            val settings = settingsProxy.getSettings()
            cachedBritetixSettings = settings.successOrNull()
            settings
        }
    }

    /**
     * Unlike getBritetixDeviceSettings, this skips the cache. A failed read leaves the cache null.
     */
    private suspend fun getBritetixDeviceSettingsFromDevice(): Result<List<BritetixDeviceSetting>> {
        return withContext(dispatcher) {
            val settings = settingsProxy.getSettings()
            cachedBritetixSettings = settings.successOrNull()
            settings
        }
    }

    private fun onErrorInternal(error: String) {
        onErrorListeners.forEach { it.invoke(error) }
    }

    private fun onSettingsChangeInternal(deviceSettings: List<DeviceSetting>) {
        onChangeListeners.forEach { it.invoke(deviceSettings) }
    }

    override suspend fun addSettingsChangedListener(
        onSettingsChange: (deviceSettings: List<DeviceSetting>) -> Unit,
        onError: ((List<DeviceSetting>) -> Unit)?
    ): Result<Unit> = withContext(dispatcher) {
        onChangeListeners.add(onSettingsChange)
        // The interface's error callback takes settings; an error carries none.
        onError?.let { onErrorListeners.add { _ -> it(emptyList()) } }

        // The proxy listener is already in place and will reach the newly added listener through
        // the fan-out.
        if (registeredForSettingsChanges) {
            return@withContext Result.Success(Unit)
        }

        // Passing the fan-out functions lets one proxy listener serve every registered listener.
        return@withContext addSettingsChangedListenerInternal(::onSettingsChangeInternal, ::onErrorInternal)
    }

    override fun clearCache() {
        cachedBritetixSettings = null
    }

    override suspend fun getSetting(guid: String): Result<DeviceSetting> {
        getBritetixDeviceSettings()
        // The guid is matched in the list mapped by TypeMapper. A failed load and an unknown guid
        // both end in SettingUnavailableException.
        getBritetixDeviceSettings().successOrNull()
            ?.let { TypeMapper.mapBritetixDeviceSettingsList(it) }
            ?.firstOrNull { it.guid == guid }
            ?.let {
                return Result.Success(it)
            }
        return Result.Error(SettingUnavailableException(guid))
    }

    override suspend fun getSettingFromDevice(guid: String): Result<DeviceSetting> {
        getBritetixDeviceSettingsFromDevice().successOrNull()
            ?.let { TypeMapper.mapBritetixDeviceSettingsList(it) }
            ?.firstOrNull { it.guid == guid }
            ?.let {
                return Result.Success(it)
            }
        return Result.Error(SettingUnavailableException(guid))
    }

    override suspend fun getSettings(): Result<List<DeviceSetting>> = withContext(dispatcher) {
        when (val result = getBritetixDeviceSettings()) {
            is Result.Success -> Result.Success(result.value.toDeviceSettings())
            is Result.Error -> Result.Error(result.exception)
        }
    }

    /**
     * Logs only a list that is already cached and never loads one.
     */
    override suspend fun logSettings() {
        withContext(dispatcher) {
            cachedBritetixSettings?.let {
                settingsProxy.logDeviceSettings(it)
            }
        }
    }

    /** Pushes a setting to the headset and updates the cache. */
    override suspend fun pushSetting(deviceSetting: DeviceSetting): Result<Unit> = withContext(dispatcher) {
        // The SDK object to change comes from the cached or freshly loaded list. An unknown guid
        // or a failed load returns an Error before anything is pushed.
        val settingToModify = getBritetixDeviceSettings().successOrNull()?.firstOrNull { it.guid == deviceSetting.guid }
        if (settingToModify == null) {
            return@withContext Result.Error(SettingUnavailableException(deviceSetting.guid))
        }
        deviceSetting.modify(settingToModify)
        val result = settingsProxy.pushSetting(settingToModify)
        // Replace the setting with the modified setting in the cache.
        cachedBritetixSettings?.replace(settingToModify) { it.guid }

        // The proxy's push result is returned as it is, success or error.
        return@withContext result
    }

    override fun removeSettingsChangeListener(onSettingsChange: (deviceSettings: List<DeviceSetting>) -> Unit) {
        onChangeListeners.remove(onSettingsChange)
    }

    /**
     * Delegated straight to the proxy; no handler state is involved.
     */
    override fun setSettingsPollingStrategy(strategy: SettingsPollingStrategy, useWhenSettingsChangeSupported: Boolean) {
        settingsProxy.setSettingsPollingStrategy(strategy, useWhenSettingsChangeSupported)
    }
}
