/*
 * Relays optimize-call-quality changes from a device's feature handler into LiveData, registering
 * the callback on subscribe and removing the same callback on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality

class OptimizeCallQualityLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<OptimizeCallQuality>(deviceProvider) {

    private fun onOptimizeCallQualityChanged(optimizeCallQuality: OptimizeCallQuality) {
        // postValue delivers the value on the main thread, so the handler may call this from a
        // background thread.
        postValue(optimizeCallQuality)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToOptimizeCallQuality(::onOptimizeCallQualityChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromOptimizeCallQuality(::onOptimizeCallQualityChanged)
    }

}
