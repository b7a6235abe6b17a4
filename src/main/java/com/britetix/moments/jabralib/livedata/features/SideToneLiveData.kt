/*
 * Relays side tone updates from the device's feature handler into LiveData, with the base class
 * deciding when onSubscribe and onUnsubscribe run for a given device.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.SideTone

class SideToneLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<SideTone>(deviceProvider) {

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToSideTone(::onSideToneChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromSideTone(::onSideToneChanged)
    }

    private fun onSideToneChanged(sideTone: SideTone) {
        // postValue hands the update to the main thread, so the handler may call back from any
        // thread.
        postValue(sideTone)
    }
}
