/*
 * Mirrors the headset's play-tone mode as a Boolean LiveData: on connect it subscribes to the
 * device's my-sound handler and pushes each reported state into value, then unsubscribes on
 * disconnect or when no observer stays active.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.Job

class PlayToneModeLiveData(deviceProvider: DeviceProvider) :
    DeviceConnectionAwareLiveData<Boolean>(deviceProvider) {

    private fun onPlayToneModeChanged(enabled: Boolean) {
        value = enabled
    }

    override fun onHeadsetConnected(device: Device): Job? {
        device.mySoundHandler.subscribeToMySoundPlayToneMode(::onPlayToneModeChanged)
        // No coroutine is started here, so no Job is returned.
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.mySoundHandler.unsubscribeFromMySoundPlayToneMode(::onPlayToneModeChanged)
    }

    override fun onInactive() {
        super.onInactive()
        device?.mySoundHandler?.unsubscribeFromMySoundPlayToneMode(::onPlayToneModeChanged)
    }
}
