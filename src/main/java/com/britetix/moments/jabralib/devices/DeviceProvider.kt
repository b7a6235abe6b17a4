package com.britetix.moments.jabralib.devices

public interface DeviceProvider {
    public val connectedDevice: Device?
    public val lastConnectedDevice: Device?
    public fun addDeviceConnectionStateChangeListener(listener: (Device?) -> Unit)
    /**
     * Pass the same function object that was added, because a new lambda is a different object.
     */
    public fun removeDeviceConnectionStateChangeListener(listener: (Device?) -> Unit)
    public fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit)
    public fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit)
}
