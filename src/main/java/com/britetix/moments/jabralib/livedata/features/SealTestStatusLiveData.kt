/*
 * Mirrors a headset's seal test status into LiveData by registering a callback with the device's
 * seal test handler on connect, and removing it on disconnect or when observers go inactive. Each
 * status is written with setValue, so the handler must deliver it on the main thread.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.Job

class SealTestStatusLiveData(deviceProvider: DeviceProvider) : DeviceConnectionAwareLiveData<SealTestStatus>(deviceProvider) {

    override fun onHeadsetConnected(device: Device): Job? {
        device.sealTestHandler.subscribeToSealTestStatus(::onSealTestStatusChanged)
        // No coroutine work is started, so there is no Job to hand back.
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.sealTestHandler.unsubscribeFromSealTestStatus(::onSealTestStatusChanged)
    }

    override fun onInactive() {
        super.onInactive()
        device?.sealTestHandler?.unsubscribeFromSealTestStatus(::onSealTestStatusChanged)
    }

    private fun onSealTestStatusChanged(sealTestStatus: SealTestStatus) {
        value = sealTestStatus
    }
}
