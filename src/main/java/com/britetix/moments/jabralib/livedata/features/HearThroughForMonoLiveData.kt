/*
 * Publishes the device's hear-through-for-mono state as live data, stamping each update with
 * whether the device supports the feature. onSubscribe launches a coroutine on the injected
 * dispatcher that queries support, caches the result in isSupported, then registers
 * onHearThroughForMonoChanged. onUnsubscribe cancels that coroutine and removes the callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HearThroughForMono
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class HearThroughForMonoLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) :
    BaseDeviceFeatureSubscriptionLiveData<HearThroughForMono>(
            deviceProvider,
    ) {

    private var isSupported = false
    private var subscribeJob: Job? = null

    internal fun onHearThroughForMonoChanged(hearThroughForMono: HearThroughForMono) {
        // Posts a copy built with the cached support flag instead of the incoming object.
        // postValue lets this run off the main thread.
        postValue(hearThroughForMono.copy(isSupported))
    }

    override fun onSubscribe(device: Device) {
        // Support is resolved before subscribing so every update carries the support flag.
        subscribeJob = CoroutineScope(dispatcher).launch {
            // A failed support query yields null, which is treated as unsupported.
            val support = device.featureSupportHandler.isHearThroughForMonoSupported().successOrNull()
            isSupported = support ?: false
            // Throws if onUnsubscribe cancelled the job during the query, so no callback is
            // registered after unsubscribing.
            ensureActive()
            device.featureHandler.subscribeToHearThroughForMono(::onHearThroughForMonoChanged)
        }
    }

    override fun onUnsubscribe(device: Device) {
        subscribeJob?.cancel()
        device.featureHandler.unsubscribeFromHearThroughForMono(::onHearThroughForMonoChanged)
    }
}
