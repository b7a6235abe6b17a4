package com.britetix.moments.jabralib.headset.settings.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.SuspendingPoller
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observes settings changes of a [BritetixDevice]. It first subscribes through the settings-change
 * listener API and falls back to the older subscription API when that reports an error.
 * Polling for settings can be added through [setPollingStrategy].
 */
class SettingsChangedObserver(private val britetixDevice: BritetixDevice, private val getSettings: suspend () -> Result<List<BritetixDeviceSetting>>, private val dispatcher: CoroutineContext = Dispatchers.Default) {
    /**
     * Null until the new-API listener first reports through onError. It becomes true on NO_ERROR
     * and false on any other error.
     */
    private var settingsChangeEventsSupported: Boolean? = null
    private var subscriptionType: SubscriptionType = SubscriptionType.NEW_API
    private var onSettingsChange: (list: List<BritetixDeviceSetting>) -> Unit = { }
    private var onError: (error: BritetixError) -> Unit = { }
    private val poller = SuspendingPoller()

    enum class SubscriptionType {
        NEW_API, OLD_API
    }

    fun setPollingStrategy(strategy: SettingsPollingStrategy, useWhenSettingsUpdateAvailable: Boolean) {
        // Skips polling when the device already pushes change events, unless the caller opts in.
        // While support is still unknown (null, before the first listener callback), the strategy
        // is applied.
        if (!useWhenSettingsUpdateAvailable && settingsChangeEventsSupported == true) {
            return
        }

        when (strategy) {
            SettingsPollingStrategy.None -> unsubscribeFromPolling()
            // FetchOnce is a single poll with no interval: 0 ms, repeated once.
            SettingsPollingStrategy.FetchOnce -> subscribeWithPolling(0, 1)
            is SettingsPollingStrategy.Periodic -> subscribeWithPolling(strategy.intervalMillis, strategy.repeatTimes)
        }
    }

    /**
     * Sets the current settings and subscribes to settings-change events.
     * [onChange] is called when the settings change. If the device reports an error on the
     * settings-change listener API, the older subscription API is used instead.
     */
    fun setSettingsChangedListener(currentSettings: List<BritetixDeviceSetting>, onChange: (list: List<BritetixDeviceSetting>) -> Unit, onError: (error: BritetixError) -> Unit): Result<Unit> {
        this.onSettingsChange = onChange
        this.onError = onError
        setSettingsChangedListenerInternal(currentSettings, SubscriptionType.NEW_API)

        // Always Success. A fallback to the old API happens later, from the listener's onError
        // callback, and is not reflected here.
        return Result.Success(Unit)
    }

    private fun setSettingsChangedListenerInternal(currentSettings: List<BritetixDeviceSetting>, subscriptionType: SubscriptionType): Result<Unit> {
        this.subscriptionType = subscriptionType

        when (subscriptionType) {
            SubscriptionType.NEW_API -> subscribeWithNewApi(currentSettings)
            SubscriptionType.OLD_API -> subscribeWithOldApi()
        }

        return Result.Success(Unit)
    }

    private fun subscribeWithNewApi(currentSettings: List<BritetixDeviceSetting>) {
        britetixDevice.setSettingsChangeListener(null, null)
        britetixDevice.setSettingsChangeListener(object : Listener<List<BritetixDeviceSetting>> {
            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                if (britetixError == BritetixError.NO_ERROR) {
                    settingsChangeEventsSupported = true // Settings change events are supported.
                } else {
                    // Fall back to the old API only while the new API is still in use.
                    if (subscriptionType == SubscriptionType.NEW_API) {
                        // subscriptionType becomes OLD_API on fallback, so later errors from the
                        // new-API listener cannot trigger a second fallback.
                        settingsChangeEventsSupported = false
                        setSettingsChangedListenerInternal(currentSettings, SubscriptionType.OLD_API)
                    }
                }
            }

            override fun onProvided(britetixDeviceSettings: List<BritetixDeviceSetting>) {
                onSettingsChange(britetixDeviceSettings)
            }
        }, currentSettings)
    }

    private fun subscribeWithOldApi() {
        @Suppress("DEPRECATION")
        britetixDevice.subscribeToSettingsChanges(object : Listener<Void> {
            override fun onProvided(aVoid: Void?) {
                // Old API callback. It does not provide the changed settings, so all settings
                // are fetched again.
                CoroutineScope(dispatcher).launch {
                    // A failed fetch is dropped. onSettingsChange is not called and onError is not
                    // notified.
                    getSettings().successOrNull()?.let { settings ->
                        onSettingsChange(settings.toList())
                    }
                }
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
            }
        })
    }

    private fun subscribeWithPolling(intervalMillis: Long, repeatTimes: Int) {
        // Each poll refetches all settings and passes them to onSettingsChange. Failed fetches are
        // skipped.
        poller.start({
            this.log("Polling for settings changes")
            getSettings().successOrNull()?.let {
                onSettingsChange(it.toList())
            }
        }, {
            britetixDevice.isConnected
        }, intervalMillis, repeatTimes = repeatTimes)
    }

    private fun unsubscribeFromPolling() {
        poller.stop()
    }
}
