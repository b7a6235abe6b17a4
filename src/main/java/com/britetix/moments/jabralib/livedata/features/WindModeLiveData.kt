/*
 * Publishes wind mode updates for the device picked by the base subscription class, stamping each
 * value with a support flag fetched once per subscription. onSubscribe starts a coroutine that
 * first queries support and then registers the callback. onUnsubscribe cancels that coroutine and
 * removes the callback. isSupported is written by the coroutine and read by the callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.WindMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * LiveData for the wind mode of the subscribed device. Each emitted value carries whether the
 * device supports wind mode.
 */
class WindModeLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : BaseDeviceFeatureSubscriptionLiveData<WindMode>(deviceProvider) {
    private var isSupported = false
    private var subscribeJob: Job? = null

    override fun onSubscribe(device: Device) {
        subscribeJob = CoroutineScope(dispatcher).launch {
            // A failed support query counts as unsupported.
            isSupported = device.featureSupportHandler.isWindModeSupported().successOrNull() ?: false
            // If onUnsubscribe cancelled the job during the query, this stops before registering,
            // so no callback outlives the unsubscribe.
            ensureActive()
            device.featureHandler.subscribeToWindMode(::onWindModeChanged)
        }
    }

    override fun onUnsubscribe(device: Device) {
        subscribeJob?.cancel()
        // Removal works because bound references to the same function on the same instance compare
        // equal.
        device.featureHandler.unsubscribeFromWindMode(::onWindModeChanged)
    }

    private fun onWindModeChanged(windMode: WindMode) {
        postValue(windMode.copy(supported = isSupported))
    }
}
