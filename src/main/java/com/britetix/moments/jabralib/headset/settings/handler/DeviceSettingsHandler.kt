/*
 * Adapts a settings proxy to the SettingsHandler interface, turning SDK settings into
 * DeviceSetting values and running each call on the injected dispatcher, IO by default. Each fetch
 * stores the raw SDK object in cachedBritetixSettings, which pushSetting and listener registration
 * reuse, fetching first when the cache is empty. Change and error listeners are kept in sets and
 * fanned out by onSettingsChangeInternal and onErrorInternal, which are registered with the proxy
 * once, guarded by registeredForSettingsChanges.
 */
package com.britetix.moments.jabralib.headset.settings.handler

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.settings.extensions.getSetting
import com.britetix.moments.jabralib.headset.settings.extensions.toDeviceSetting
import com.britetix.moments.jabralib.headset.settings.extensions.toDeviceSettings
import com.britetix.moments.jabralib.headset.settings.extensions.updateSetting
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.proxy.SettingsProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error
import com.britetix.moments.jabralib.util.Result.Success
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.settings.BritetixDeviceSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

class DeviceSettingsHandler(
    val settingsProxy: SettingsProxy,
    val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SettingsHandler {
    /**
     * Raw SDK settings from the last fetch, kept because pushSetting and the proxy listener work
     * with SDK objects rather than DeviceSettings.
     */
    internal var cachedBritetixSettings: BritetixDeviceSettings? = null
    /**
     * Copy-on-write sets ignore a lambda added twice and let callbacks run while other listeners
     * are being added.
     */
    private var onChangeListeners = CopyOnWriteArraySet<(List<DeviceSetting>) -> Unit>()
    private var onErrorListeners = CopyOnWriteArraySet<(BritetixError) -> Unit>()
    /**
     * Set after the internal callbacks are handed to the proxy, so later listener additions skip
     * registering again.
     */
    internal var registeredForSettingsChanges = false

    override suspend fun getSetting(guid: String): Result<DeviceSetting> {
        return withContext(dispatcher) {
            // Always reads from the device rather than the cache; a failed fetch and an unknown
            // guid both end in the Error below.
            val setting = getSettings().successOrNull()?.firstOrNull { it.guid == guid }
            if (setting != null) {
                Success(setting)
            } else {
                Error(Exception("GetSetting: Setting not available on device (guid: $guid)"))
            }
        }
    }

    override suspend fun getSettings(): Result<List<DeviceSetting>> {
        return withContext(dispatcher) {
            // The cache is refreshed inside the mapping step, so it holds the latest device read.
            settingsProxy.getSettings().map { settings ->
                cachedBritetixSettings = settings
                settings.toDeviceSettings()
            }
        }
    }

    override suspend fun pushSetting(deviceSetting: DeviceSetting): Result<Unit> {
        return withContext(dispatcher) {
            // Lazily fills the cache; if it is still null after the fetch, the lookup below yields
            // null and an Error is returned.
            if (cachedBritetixSettings == null) {
                getSettings()
            }
            val britetixSetting = cachedBritetixSettings?.getSetting(deviceSetting.guid)
            if (britetixSetting == null) {
                return@withContext Error(
                    Exception("pushSetting: Setting not available on device (guid = ${deviceSetting.guid})")
                )
            }
            // Applies the new value to the cached SDK setting, which is then pushed as is
            deviceSetting.modify(britetixSetting)
            // After the push, the cached copy is updated too, so later pushes and the listener
            // baseline start from the new value.
            settingsProxy.pushSetting(britetixSetting).map {
                cachedBritetixSettings?.updateSetting(britetixSetting)
                Unit
            }
        }
    }

    override suspend fun addSettingsChangedListener(
        onSettingsChange: (List<DeviceSetting>) -> Unit,
        onError: ((BritetixError) -> Unit)?,
    ): Result<Unit> {
        return withContext(dispatcher) {
            // Listeners are stored before the registration check, so every caller is added even
            // when the proxy is already wired.
            onChangeListeners.add(onSettingsChange)
            onError?.let { onErrorListeners.add(it) }

            if (registeredForSettingsChanges) {
                return@withContext Success(Unit)
            } else {
                // Passes this handler's fan-out methods rather than the caller's lambdas, so one
                // proxy registration serves all stored listeners.
                addSettingsChangedListenerInternal(::onSettingsChangeInternal, ::onErrorInternal)
            }
        }
    }

    internal fun onSettingsChangeInternal(settings: List<DeviceSetting>) {
        onChangeListeners.forEach { it(settings) }
    }

    internal fun onErrorInternal(error: BritetixError) {
        onErrorListeners.forEach { it(error) }
    }

    /**
     * Attempt to generate a setting change observer from available interfaces and add this to the
     * proxy object
     *
     * @param onChange settings change callback
     * @param onError error callback
     */
    internal suspend fun addSettingsChangedListenerInternal(
        onChange: (settings: List<DeviceSetting>) -> Unit,
        onError: (error: BritetixError) -> Unit,
    ): Result<Unit> {
        return withContext(dispatcher) {
            if (cachedBritetixSettings == null) {
                val settings = getSettings()
                if (settings is Error) {
                    return@withContext Error(settings.exception)
                }
            }
            // Registration needs a cache and confirmed feature support; a failed or null support
            // query counts as unsupported, since only true passes.
            cachedBritetixSettings?.let { settings ->
                if (featureSupportHandler
                        .isSettingsChangeNotificationFeatureSupported()
                        .successOrNull() != true
                ) {
                    return@withContext Error("Settings changes not supported")
                }
                // The proxy gets the cached list as its starting snapshot and reports SDK
                // settings, converted here to DeviceSettings before reaching the fan-out.
                settingsProxy.addSettingsChangedListener(
                    onChange = {
                        onChange(it.map { setting -> setting.toDeviceSetting() })
                    },
                    onError = onError,
                    cachedSettings = settings.allSettings.toList(),
                )
            } ?: Error("addSettingsChangedListenerInternal: No cached settings found")
            registeredForSettingsChanges = true
            Success(Unit)
        }
    }

    override suspend fun logSettings() {
        // Logging goes through the proxy on the same dispatcher as the other calls.
        withContext(dispatcher) {
            settingsProxy.logDeviceSettings()
        }
    }
}
