/*
 * Relays multi-vibration changes from a device's feature handler into LiveData, registering the
 * callback on subscribe and removing it on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MultiVibration

class MultiVibrationLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<MultiVibration>(deviceProvider) {

    private fun onMultiVibrationChanged(multiVibration: MultiVibration) {
        // postValue lets the handler deliver changes from any thread.
        postValue(multiVibration)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToMultiVibration(::onMultiVibrationChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // Each ::onMultiVibrationChanged creates a new object, but bound references to the same
        // function and receiver compare equal, so this one can match the reference added in
        // onSubscribe.
        device.featureHandler.unsubscribeFromMultiVibration(::onMultiVibrationChanged)
    }
}
