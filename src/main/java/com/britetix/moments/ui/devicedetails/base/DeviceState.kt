/*
 * Publishes, as LiveData, whether the connected headset's battery is high enough for a firmware
 * update. While it has active observers, it listens for headset connects and disconnects. Each
 * connect records the device and attaches a battery listener, whose callbacks post ReadyForUpdate
 * or NotReadyForUpdate. Going inactive unregisters both listeners.
 */
package com.britetix.moments.ui.devicedetails.base

import androidx.lifecycle.LiveData
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.getBatteryHandler
import com.britetix.moments.jabralib.headset.battery.DeviceBatteryState

class DeviceState(private val deviceProvider: DeviceProvider) : LiveData<DeviceStateEvent>() {

    var device: Device? = null
    private val requiredBatteryLevelForHeadsetUpdate = 50 // percentage value

    override fun onActive() {
        deviceProvider.addHeadsetConnectionListener(::onConnected, onDisconnected = ::onDisconnected)
    }

    override fun onInactive() {
        deviceProvider.removeHeadsetConnectionListener(::onConnected, onDisconnected = ::onDisconnected)

        deviceProvider.connectedDevice?.getBatteryHandler()?.removeBatteryStateListener()
    }

    private fun isReadyForFwu(batteryState: DeviceBatteryState): Boolean {
        // The threshold is inclusive: level 50 yields ReadyForUpdate, and 49 yields
        // NotReadyForUpdate(49).
        return batteryState.level >= requiredBatteryLevelForHeadsetUpdate
    }

    private fun onConnected(device: Device) {
        this.device = device

        deviceProvider.connectedDevice?.getBatteryHandler()?.setBatteryStateListener(::onBatteryStateChanged)
    }

    private fun onDisconnected() {
        this.device = null
    }

    private fun onBatteryStateChanged(batteryState: DeviceBatteryState) {
        // Assigning value uses LiveData's main-thread setter, so this callback must arrive on the
        // main thread.
        value = if (isReadyForFwu(batteryState)) DeviceStateEvent.ReadyForUpdate else DeviceStateEvent.NotReadyForUpdate(batteryState.level)
    }
}
