/*
 * Base for feature LiveData that must explicitly subscribe to the headset. A connection triggers
 * onSubscribe, and a disconnection or the loss of all active observers triggers onUnsubscribe. A
 * single flag pairs these calls, so each subscription is undone at most once and is never repeated
 * while active.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.Job

/**
 * This is a specialized LiveData wrapper for those features which require
 * explicit subscription calls to the headset.
 */
abstract class BaseDeviceFeatureSubscriptionLiveData<T>(
    deviceProvider: DeviceProvider,
) : DeviceConnectionAwareLiveData<T>(deviceProvider) {
    private var subscribed = false

    abstract fun onSubscribe(device: Device)

    abstract fun onUnsubscribe(device: Device)

    override fun onHeadsetConnected(device: Device): Job? {
        if (!subscribed) {
            subscribed = true
            onSubscribe(device)
        }
        // Subscription setup returns no Job.
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        if (subscribed) {
            subscribed = false
            onUnsubscribe(device)
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (subscribed) {
            subscribed = false
            // If no device is currently held, the flag is cleared without calling onUnsubscribe.
            device?.let { onUnsubscribe(it) }
        }
    }
}
