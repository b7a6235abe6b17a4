/*
 * Mirrors the headset's spatial sound configuration. Each configuration reported by the device's
 * spatial sound handler is written straight into the value. The listener is added on connect and
 * removed on disconnect or when observers go inactive.
 */
package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import kotlinx.coroutines.Job

class SpatialSoundChangeEventLiveData(
    deviceProvider: DeviceProvider,
) : DeviceConnectionAwareLiveData<SpatialSoundConfiguration>(deviceProvider) {

    /**
     * Direct assignment requires the listener to be called on the main thread.
     */
    private fun onSpatialSoundConfigChanged(config: SpatialSoundConfiguration) {
        value = config
    }

    /**
     * Changes arrive through the listener, so no job is returned.
     */
    override fun onHeadsetConnected(device: Device): Job? {
        device.spatialSoundHandler.addSpatialSoundChangeListener(::onSpatialSoundConfigChanged)
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.spatialSoundHandler.removeSpatialSoundChangeListener(::onSpatialSoundConfigChanged)
    }

    /**
     * Removes the listener from the device still held, if any.
     */
    override fun onInactive() {
        super.onInactive()
        device?.spatialSoundHandler?.removeSpatialSoundChangeListener(::onSpatialSoundConfigChanged)
    }
}
