/*
 * Adapts the callback-based device SDK to suspend functions returning Result for reading, writing
 * and logging a device's settings. getSettings and pushSetting each suspend until the SDK calls
 * back once, turning an SDK error or a false acknowledgement into Result.Error. Change listening
 * and polling go to one SettingsChangedObserver built on first use. It is given getSettings as its
 * way to fetch fresh settings and the dispatcher passed here.
 */
package com.britetix.moments.jabralib.headset.settings.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.headset.settings.handler.SettingsPollingStrategy
import com.britetix.moments.jabralib.headset.settings.utils.LogSettingAction
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettings
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers

internal class BritetixDeviceSettingsProxy(
    private val britetixDevice: BritetixDevice,
    dispatcher: CoroutineContext = Dispatchers.Main
) : SettingsProxy {

    /**
     * Lazy, so the observer exists only once a listener or polling strategy is first set; both
     * calls then share this one instance.
     */
    private val settingsChangedObserver by lazy {
        SettingsChangedObserver(britetixDevice, ::getSettings, dispatcher)
    }

    override suspend fun setSettingsChangedListener(
        currentSettings: List<BritetixDeviceSetting>,
        onChange: (List<BritetixDeviceSetting>) -> Unit,
        onError: (BritetixError) -> Unit
    ) = settingsChangedObserver.setSettingsChangedListener(currentSettings, onChange, onError)

    override fun setSettingsPollingStrategy(strategy: SettingsPollingStrategy, useWhenSettingsChangeSupported: Boolean) {
        settingsChangedObserver.setPollingStrategy(strategy, useWhenSettingsChangeSupported)
    }

    override suspend fun getSettings(): Result<List<BritetixDeviceSetting>> = suspendCoroutine { continuation ->
        britetixDevice.getSettings(true, object : Callback<BritetixDeviceSettings> {
            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                // The SDK error survives only as its string inside the Exception.
                continuation.resume(Result.Error(Exception(britetixError.toString())))
            }

            override fun onProvided(britetixDeviceSettings: BritetixDeviceSettings) {
                val allSettings: List<BritetixDeviceSetting> =
                    britetixDeviceSettings.allSettings.toList()
                continuation.resume(Result.Success(allSettings))
            }
        })
    }

    override suspend fun logDeviceSettings(settings: List<BritetixDeviceSetting>) =
        LogSettingAction(BritetixDeviceSettingsProxy::class.java.simpleName).run(settings)

    override suspend fun pushSetting(britetixDeviceSetting: BritetixDeviceSetting): Result<Unit> =
        suspendCoroutine { continuation ->
            britetixDevice.setSetting(britetixDeviceSetting, object : Callback<Boolean> {
                override fun onError(error: BritetixError, params: Bundle?) {
                    continuation.resume(Result.Error(Exception(error.toString())))
                }

                override fun onProvided(value: Boolean) {
                    // A false acknowledgement is reported as an error even though the SDK raised
                    // none.
                    if (value) {
                        continuation.resume(Result.Success(Unit))
                    } else {
                        continuation.resume(Result.Error(Exception("Failed to push setting")))
                    }
                }
            })
        }
}
