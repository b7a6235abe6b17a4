/*
 * Exposes a headset's manual busy light as an Enabled or Disabled state. When a headset connects,
 * a callback is registered with the device's busy-light handler. Each change it reports becomes
 * the new value. The callback is removed on disconnect, or when the LiveData loses its active
 * observers.
 */
package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import kotlinx.coroutines.Job

class ManualBusyLightLiveData(deviceProvider: DeviceProvider) :
    DeviceConnectionAwareLiveData<ManualBusyLightLiveData.ManualBusyLightState>(deviceProvider) {

    sealed class ManualBusyLightState {
        object Enabled : ManualBusyLightState()
        object Disabled : ManualBusyLightState()
    }

    /**
     * Assigns value directly, which LiveData allows only from the main thread.
     */
    private fun onManualBusyLightChanged(enabled: Boolean) {
        value = if (enabled) ManualBusyLightState.Enabled else ManualBusyLightState.Disabled
    }

    /**
     * Updates arrive through the callback, so there is no job to return.
     */
    override fun onHeadsetConnected(device: Device): Job? {
        device.manualBusyLightHandler.subscribeToManualBusyLight(::onManualBusyLightChanged)
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.manualBusyLightHandler.unsubscribeFrommManualBusyLight(::onManualBusyLightChanged)
    }

    /**
     * Unsubscribes from whichever device is still held, after the base cleanup has run.
     */
    override fun onInactive() {
        super.onInactive()
        device?.manualBusyLightHandler?.unsubscribeFrommManualBusyLight(::onManualBusyLightChanged)
    }
}
