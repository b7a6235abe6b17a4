/*
 * Mirrors the device's pairing list into this LiveData through a listener added on subscribe and
 * removed on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.DevicePairingList

class DevicePairingListLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<DevicePairingList>(deviceProvider) {
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToPairingList(::onDevicePairingListChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromPairingList(::onDevicePairingListChanged)
    }

    private fun onDevicePairingListChanged(devicePairingList: DevicePairingList) {
        // Unlike postValue, direct assignment is only allowed on the main thread, so this callback
        // must arrive there.
        value = devicePairingList
    }
}
