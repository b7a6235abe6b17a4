package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation

/**
 * LiveData that provides the active noise cancellation state of the device
 */
class ActiveNoiseCancellationLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<ActiveNoiseCancellation>(deviceProvider) {

    /**
     * Each callback from the feature handler replaces the published value; repeated values are not
     * filtered out.
     */
    private fun onActiveNoiseCancellationChanged(
        activeNoiseCancellation: ActiveNoiseCancellation
    ) {
        postValue(activeNoiseCancellation)
    }

    /**
     * Registers a bound reference; updates replace value until onUnsubscribe removes an equal
     * reference.
     */
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToActiveNoiseCancellation(
            ::onActiveNoiseCancellationChanged
        )
    }

    // A bound function reference equals the one used to subscribe, so the listener is found again
    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromActiveNoiseCancellation(
            ::onActiveNoiseCancellationChanged
        )
    }
}
