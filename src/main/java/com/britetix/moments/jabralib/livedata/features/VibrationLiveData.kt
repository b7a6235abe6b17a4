/*
 * Forwards vibration updates from the device's feature handler into this LiveData through one
 * member callback, which onUnsubscribe passes back to detach it.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.Vibration

class VibrationLiveData(
    deviceProvider: DeviceProvider,
) : BaseDeviceFeatureSubscriptionLiveData<Vibration>(deviceProvider) {

    private fun onVibrationChanged(vibration: Vibration) {
        // postValue accepts updates from any thread.
        postValue(vibration)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToVibration(::onVibrationChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromVibration(::onVibrationChanged)
    }
}
