/*
 * Builds the LiveData sources that the home header observes: battery level, earbud connection and
 * an advanced connection state. The advanced state is built directly from the Bluetooth,
 * broadcast, unsupported-device and device handlers. The other two both derive from one private
 * device connection state.
 */
package com.britetix.moments.ui.home.header

import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcastHandler
import com.britetix.moments.jabralib.connections.broadcasts.UnsupportedDeviceHandler
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceBatteryStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData

class HeaderDataProvider(
    bluetoothStateHandler: BluetoothStateHandler,
    broadcastHandler: BtDeviceConnectionBroadcastHandler,
    unsupportedDeviceHandler: UnsupportedDeviceHandler,
    deviceProvider: DeviceProvider
) {
    /**
     * This is declared first because the battery and earbud sources take it in their initializers,
     * and Kotlin initializes properties in declaration order. Both of them share this single
     * instance.
     */
    private val deviceConnectionState =
        DeviceConnectionStateLiveData(
            deviceProvider
        )
    val deviceBatteryState = DeviceBatteryStateLiveData(
        deviceConnectionState
    )
    val advancedDeviceConnectionState =
        AdvancedConnectionStateLiveData(
            bluetoothStateHandler,
            broadcastHandler,
            unsupportedDeviceHandler,
            deviceProvider
        )

    val earbudConnectionState =
        DeviceEarbudConnectionStateLiveData(
            deviceConnectionState
        )
}
