/*
 * Mirrors a device's spatial sound state into this LiveData from two sources: whole SpatialSound
 * updates from the feature handler, and configuration changes from the spatial sound handler,
 * which are merged into the latest value. Subscribing runs on a coroutine on the given dispatcher.
 * Unsubscribing cancels that coroutine and detaches both listeners, undoing onSubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSound
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SpatialSoundLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseDeviceFeatureSubscriptionLiveData<SpatialSound>(deviceProvider) {
    /**
     * Holds the setup coroutine of the latest onSubscribe so onUnsubscribe can cancel it. Each
     * subscribe overwrites it.
     */
    private var subscribeJob: Job? = null

    private fun onSpatialSoundChanged(spatialSound: SpatialSound) {
        // Told on the subscription's dispatcher, off the main thread.
        postValue(spatialSound)
    }

    private fun onSpatialSoundConfigChanged(config: SpatialSoundConfiguration) {
        // Replaces only the configuration in the current value. With no value yet, value is null,
        // so null is posted.
        postValue(value?.copy(spatialSoundConfiguration = config))
    }

    override fun onSubscribe(device: Device) {
        subscribeJob = CoroutineScope(dispatcher).launch {
            device.spatialSoundFeatureHandler.getSpatialSound()
            // Stops here if onUnsubscribe cancelled the job during getSpatialSound, so no
            // listeners are added afterwards.
            ensureActive()
            device.spatialSoundFeatureHandler.subscribeToSpatialSoundFeature(::onSpatialSoundChanged)
            device.spatialSoundHandler.addSpatialSoundChangeListener(::onSpatialSoundConfigChanged)
        }
    }

    override fun onUnsubscribe(device: Device) {
        subscribeJob?.cancel()
        device.spatialSoundFeatureHandler.unsubscribeFromSpatialSoundFeature(::onSpatialSoundChanged)
        device.spatialSoundHandler.removeSpatialSoundChangeListener(::onSpatialSoundConfigChanged)
    }
}
