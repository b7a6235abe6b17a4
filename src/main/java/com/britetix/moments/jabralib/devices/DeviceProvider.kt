/*
 * Exposes the currently and last connected device, with add and remove pairs for two kinds of
 * listener: connection-state changes and connection events.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState

public interface DeviceProvider {
    public val connectedDevice: Device?
    public val lastConnectedDevice: Device?
    public fun addDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit)
    public fun removeDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit)
    public fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit)
    public fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit)
}
