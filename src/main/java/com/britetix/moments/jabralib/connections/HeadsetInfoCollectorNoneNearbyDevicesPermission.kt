package com.britetix.moments.jabralib.connections

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

class HeadsetInfoCollectorNoneNearbyDevicesPermission : DeviceProvider {

    override fun getConnectedDevice(): Device? = null
    override fun getLastConnectedDevice(): Device? = null
    override fun addDeviceConnectionStateChangeListener(listener: (DeviceEvent) -> Unit) {}
    override fun removeDeviceConnectionStateChangeListener(listener: (DeviceEvent) -> Unit) {}
    override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
    override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
}
