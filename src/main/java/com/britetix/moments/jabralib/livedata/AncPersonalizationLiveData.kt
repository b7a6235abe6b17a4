/*
 * Publishes the connected device's FFANC personalization state as LiveData by registering a
 * listener with the device's ffancHandler, with the base class deciding when to connect and
 * disconnect.
 */
package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import kotlinx.coroutines.Job

class AncPersonalizationLiveData(deviceProvider: DeviceProvider) : DeviceConnectionAwareLiveData<FFANCPersonalizationState>(deviceProvider) {

    private fun onPersonalizationChanged(ffancPersonalizationState: FFANCPersonalizationState) {
        value = ffancPersonalizationState
    }

    override fun onHeadsetConnected(device: Device): Job? {
        // Returning null means the base class keeps no job, so this can run again on every later
        // Connected state.
        device.ffancHandler.addAncLevelChangeListener(::onPersonalizationChanged)
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.ffancHandler.removeAncLevelChangeListener(::onPersonalizationChanged)
    }

    override fun onInactive() {
        super.onInactive()

        // Also drops the listener when no observers remain, besides the job cancel done by the
        // base class.
        device?.ffancHandler?.removeAncLevelChangeListener(::onPersonalizationChanged)
    }
}
