package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import kotlinx.coroutines.Job

/**
 * Relays the latest ambience mode change event of the connected headset. The value keeps the last
 * event after a disconnect.
 */
class AmbienceModeChangeEventLiveData(
    deviceProvider: DeviceProvider,
) : DeviceConnectionAwareLiveData<AmbienceMode.ChangeEvent>(deviceProvider) {

    internal fun onAmbienceModeChanged(event: AmbienceMode.ChangeEvent) {
        value = event
        return
    }

    /**
     * The listener is added as a bound reference. Removal relies on bound references to the same
     * function and receiver comparing equal. No Job is returned.
     */
    override fun onHeadsetConnected(device: Device): Job? {
        device.ambienceModeHandler.addAmbienceModeChangeListener(
            ::onAmbienceModeChanged,
        )
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.ambienceModeHandler.removeAmbienceModeChangeListener(
            ::onAmbienceModeChanged,
        )
        return
    }

    /**
     * The listener is also detached from the current device when observers go away, not just on a
     * headset disconnect.
     */
    override fun onInactive() {
        super.onInactive()
        device?.ambienceModeHandler?.removeAmbienceModeChangeListener(
            ::onAmbienceModeChanged,
        )
        return
    }
}
