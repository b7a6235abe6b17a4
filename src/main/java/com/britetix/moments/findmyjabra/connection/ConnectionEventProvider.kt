/*
 * Source of headset connect and disconnect callbacks; each defaults to null, and removal names no
 * listener.
 */
package com.britetix.moments.findmyjabra.connection

interface ConnectionEventProvider {
    fun addEventListener(
        onConnect: ((com.britetix.moments.jabralib.devices.Device) -> Unit)? = null,
        onDeviceConnectionEvent: ((DeviceConnectionEvent) -> Unit)? = null,
        onDeviceDisconnectionEvent: ((DeviceDisconnectionEvent) -> Unit)? = null,
        onDisconnect: (() -> Unit)? = null
    )

    fun removeEventListener()
}
