/*
 * Implements DeviceProvider with no device at all. Both the connected and the last connected
 * device are always null, and listener add and remove calls are ignored. As a result, registered
 * listeners never receive connection state or connection events.
 */
package com.britetix.moments.jabralib.connections

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider

class HeadsetInfoCollectorNoneNearbyDevicesPermission : DeviceProvider {

    override val connectedDevice: Device? = null
    override val lastConnectedDevice: Device? = null
    override fun addDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
    override fun removeDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
    override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
    override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
}
