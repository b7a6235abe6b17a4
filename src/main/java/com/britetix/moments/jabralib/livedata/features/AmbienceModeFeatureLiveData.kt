/*
 * Publishes the headset's ambience mode. On subscribe, a coroutine on the given dispatcher
 * refreshes the handler's cache from the headset, sets the cached mode as the value, and only then
 * registers the change listener. Later changes arrive through postValue. Only one subscribe job is
 * kept: it is cancelled before a new subscribe and on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AmbienceModeFeatureLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : BaseDeviceFeatureSubscriptionLiveData<AmbienceMode>(deviceProvider) {

    private var subscribeJob: Job? = null

    private fun onAmbienceModeChanged(ambienceMode: AmbienceMode) {
        postValue(ambienceMode)
    }

    override fun onSubscribe(device: Device) {
        subscribeJob?.cancel()
        subscribeJob = CoroutineScope(dispatcher).launch {
            device.ambienceModeFeatureHandler.updateAmbienceModesAndLevelsCacheFromHeadset()
            // If unsubscribe cancelled the job during the cache refresh, this throws, so no
            // listener is registered after unsubscribing.
            ensureActive()
            value =
                device.ambienceModeFeatureHandler.ambienceModeFromCache // Fetch AmbienceMode on subscribe
            device.ambienceModeFeatureHandler.subscribeToAmbienceModeFeautre(
                ::onAmbienceModeChanged
            )
        }
    }

    override fun onUnsubscribe(device: Device) {
        subscribeJob?.cancel()
        subscribeJob = null
        device.ambienceModeFeatureHandler.unsubscribeFromAmbienceModeFeautre(
            this::onAmbienceModeChanged
        )
    }
}
