package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AmbienceModeFeatureLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : BaseDeviceFeatureSubscriptionLiveData<AmbienceMode>(deviceProvider) {

    private fun onAmbienceModeChanged(ambienceMode: AmbienceMode) {
        postValue(ambienceMode)
    }

    override fun onSubscribe(device: Device) {
        // Refresh the cache, publish it, then subscribe, so observers get the headset's current
        // mode at once and later changes overwrite it.
        CoroutineScope(dispatcher).launch {
            device.ambienceModeFeatureHandler.updateAmbienceModesAndLevelsCacheFromHeadset()
            value =
                device.ambienceModeFeatureHandler.ambienceModeFromCache // Fetch AmbienceMode on subscribe
            device.ambienceModeFeatureHandler.subscribeToAmbienceModeFeautre(
                ::onAmbienceModeChanged
            )
        }
    }

    override fun onUnsubscribe(device: Device) {
        device.ambienceModeFeatureHandler.unsubscribeFromAmbienceModeFeautre(
            this::onAmbienceModeChanged
        )
    }
}
