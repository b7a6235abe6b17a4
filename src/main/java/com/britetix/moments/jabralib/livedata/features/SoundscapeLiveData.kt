/*
 * Reports whether soundscape is supported by reading the connected device's definition once per
 * connection. Nothing listens for changes, so the value only changes on a new connection.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSoundscapeSupported
import com.britetix.moments.jabralib.headset.features.Soundscape
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.Job

class SoundscapeLiveData(deviceProvider: DeviceProvider) : DeviceConnectionAwareLiveData<Soundscape>(deviceProvider) {

    override fun onHeadsetConnected(device: Device): Job? {
        val isSoundscapeSupported = device.definition.isSoundscapeSupported()
        value = Soundscape(isSoundscapeSupported)
        return null
    }

    /**
     * Nothing is registered on connect, so there is nothing to release, and the last Soundscape
     * value stays in place after disconnect.
     */
    override fun onHeadsetDisconnected(device: Device) {
    }
}
