/*
 * Mirrors the device's shared-use connection mode into this LiveData, adding the listener when
 * subscribed and removing it when unsubscribed.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ConnectionMode

class ConnectionModeLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<ConnectionMode>(deviceProvider) {
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToConnectionModeSharedUse(::onConnectionModeSharedUseChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // Kotlin treats bound references to the same method on the same instance as equal, so this
        // passes a listener equal to the one added.
        device.featureHandler.unsubscribeFromConnectionModeSharedUse(::onConnectionModeSharedUseChanged)
    }

    private fun onConnectionModeSharedUseChanged(connectionMode: ConnectionMode) {
        postValue(connectionMode)
    }
}
