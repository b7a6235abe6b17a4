/*
 * Keeps a cached WearingDetection for one headset and passes each change to registered callbacks.
 * The cache starts at defaults and is filled from the on-head detection setting by a coroutine on
 * the given dispatcher. After that, setting-change events update supported and enabled, proxy
 * events update the state, and a successful setWearingDetection replaces the whole value. The
 * proxy listener is installed when the first subscriber arrives, and both the proxy and settings
 * listeners are removed once the last one leaves.
 */
package com.britetix.moments.jabralib.headset.headdetection

import com.britetix.moments.jabralib.headset.features.getOnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.handler.SettingsHandler
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext

class BritetixDeviceWearingDetectionHandler(
    private val settingsHandler: SettingsHandler,
    private val proxy: WearingDetectionProxy,
    dispatcher: CoroutineContext = Dispatchers.Default
) : WearingDetectionHandler {
    private val wearingDetectionSubscribers = CopyOnWriteArraySet<(WearingDetection) -> Unit>()
    /**
     * Stays unsupported, disabled and without state until the init read succeeds; if the read
     * fails, these defaults remain.
     */
    private var cachedWearingDetection = WearingDetection()

    init {
        CoroutineScope(dispatcher).launch {
            // Id of the on-head detection setting
            settingsHandler.getSetting("8B395329-7ADA-4D67-87C5-77A365DF7646").onSuccess {
                cachedWearingDetection = onHeadDetection(it)
            }
        }
    }

    /**
     * Any readable setting marks the feature supported and keeps the cached state; a setting of
     * another type gives enabled = false.
     */
    private fun onHeadDetection(deviceSetting: DeviceSetting): WearingDetection {
        return cachedWearingDetection.copy(
            supported = true,
            enabled = (deviceSetting as? OnHeadDetectionSetting)?.enabled ?: false
        )
    }

    private fun onHeadDetectionChanged(onHeadDetectionSetting: OnHeadDetectionSetting) {
        cachedWearingDetection = onHeadDetection(onHeadDetectionSetting)

        wearingDetectionSubscribers.forEach {
            it(wearingDetection)
        }
    }

    /**
     * Only the state changes here; supported and enabled stay as cached.
     */
    internal fun onHeadDetectionStateChange(wearingDetectionState: WearingDetection.State) {
        cachedWearingDetection = cachedWearingDetection.copy(
            state = wearingDetectionState
        )

        wearingDetectionSubscribers.forEach { it(cachedWearingDetection) }
    }

    internal fun onSettingsChange(changedSettings: List<DeviceSetting>) {
        // Batches without an on-head detection setting are ignored.
        changedSettings.getOnHeadDetectionSetting()?.let { onHeadDetectionChanged(it) }
    }

    override val wearingDetection: WearingDetection
        get() = cachedWearingDetection

    override suspend fun setWearingDetection(wearingDetection: WearingDetection): Result<Unit> {
        val pushResult = when (val settingResult = settingsHandler.getSetting("8B395329-7ADA-4D67-87C5-77A365DF7646")) {
            is Result.Success -> {
                val setting = settingResult.value
                (setting as? OnHeadDetectionSetting)?.enabled = wearingDetection.enabled
                settingsHandler.pushSetting(setting)
            }
            is Result.Error -> Result.Error(settingResult.exception)
        }
        return pushResult.onSuccess {
            // Runs only after the push succeeds, and replaces the cache with the caller's whole
            // value, supported and state included; on error the cache and subscribers are left
            // alone.
            cachedWearingDetection = wearingDetection
            wearingDetectionSubscribers.forEach { it(cachedWearingDetection) }
        }
    }

    override suspend fun subscribeToWearingDetection(
        onWearingDetectionChanged: (WearingDetection) -> Unit
    ) {
        // Checked before adding, so the proxy listener is set only when the first subscriber
        // arrives.
        if (wearingDetectionSubscribers.isEmpty()) {
            proxy.setWearingDetectionListener(::onHeadDetectionStateChange)
        }
        settingsHandler.addSettingsChangedListener(::onSettingsChange, null)
        // The set ignores a callback that is already registered, so it holds a single entry for
        // that callback.
        wearingDetectionSubscribers.add(onWearingDetectionChanged)
        // The caller gets the current value at once, which may still be the defaults if the init
        // read hasn't finished.
        onWearingDetectionChanged(wearingDetection)
    }

    override fun unsubscribeFromWearingDetection(
        onWearingDetectionChanged: (WearingDetection) -> Unit
    ) {
        wearingDetectionSubscribers.remove(onWearingDetectionChanged)

        if (wearingDetectionSubscribers.isEmpty()) {
            proxy.clearWearingDetectionListener()
            settingsHandler.removeSettingsChangeListener(::onSettingsChange)
        }
    }
}
