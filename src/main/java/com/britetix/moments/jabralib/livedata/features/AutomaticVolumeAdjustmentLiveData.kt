/*
 * Publishes automatic volume adjustment values from the device, each copied with the support flag
 * the device reported. Subscribing runs in a coroutine that first queries support and only then
 * registers the listener, so the flag is set before any value arrives.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutomaticVolumeAdjustment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AutomaticVolumeAdjustmentLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : BaseDeviceFeatureSubscriptionLiveData<AutomaticVolumeAdjustment>(deviceProvider) {
    private var isSupported = false
    private var subscribeJob: Job? = null

    override fun onSubscribe(device: Device) {
        subscribeJob = CoroutineScope(dispatcher).launch {
            // A failed query gives null from successOrNull, so support defaults to false.
            isSupported = device.featureSupportHandler.isAutomaticVolumeAdjustmentSupported().successOrNull() ?: false
            // Throws if onUnsubscribe cancelled the job during the query, so no listener is
            // registered afterward.
            ensureActive()
            device.featureHandler.subscribeToAutomaticVolumeAdjustment(::onAutomaticVolumeAdjustmentChanged)
        }
    }

    override fun onUnsubscribe(device: Device) {
        subscribeJob?.cancel()
        device.featureHandler.unsubscribeFromAutomaticVolumeAdjustment(::onAutomaticVolumeAdjustmentChanged)
    }

    private fun onAutomaticVolumeAdjustmentChanged(automaticVolumeAdjustment: AutomaticVolumeAdjustment) {
        // The stored support flag is passed as copy's first argument.
        postValue(automaticVolumeAdjustment.copy(isSupported))
    }
}
