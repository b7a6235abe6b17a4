/*
 * Tracks the connected device's battery state by combining connection updates with a battery
 * listener. Updates from the given DeviceConnectionStateLiveData attach the listener on Connected
 * and detach it on any other state, remembering the device in between. onActive and onInactive
 * attach and detach that same listener on the remembered device as observers come and go.
 */
package com.britetix.moments.jabralib.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.battery.BatteryState

class DeviceBatteryStateLiveData(deviceConnectionStateLiveData: DeviceConnectionStateLiveData) : MediatorLiveData<BatteryState>() {
    private var device: Device? = null
    /**
     * Held as one reference so that every add and remove call passes the same listener object.
     */
    private val listener = ::onBatteryStateChanged

    init {
        addSource(deviceConnectionStateLiveData) { state ->
            handleBatteryConnectionState(
                this,
                state
            )
        }
    }

    private fun onBatteryStateChanged(batteryState: BatteryState) {
        value = batteryState
    }

    override fun onActive() {
        super.onActive()

        device?.batteryHandler?.let {
            // Removing first keeps the listener from being registered twice when the connect path
            // has already added it.
            it.removeBatteryStateListener(listener)
            it.addBatteryStateListener(listener)
        }
    }

    override fun onInactive() {
        super.onInactive()

        device?.batteryHandler?.removeBatteryStateListener(listener)
    }

    companion object {

        private fun handleBatteryConnectionState(data: DeviceBatteryStateLiveData, state: DeviceConnectionState) =
            when (state) {
                is DeviceConnectionState.Connected -> {
                    data.device = state.device
                    state.device.batteryHandler.addBatteryStateListener(data.listener)
                }

                is DeviceConnectionState.Configuring,
                is DeviceConnectionState.Disconnected,
                is DeviceConnectionState.Error,
                -> {
                    data.device?.batteryHandler?.removeBatteryStateListener(data.listener)
                    data.device = null
                }
            }
    }
}
