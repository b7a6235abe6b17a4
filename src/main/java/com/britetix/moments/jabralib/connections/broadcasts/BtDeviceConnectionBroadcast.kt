/*
 * Two singleton connection events, each printed by toString as its bare class name.
 */
package com.britetix.moments.jabralib.connections.broadcasts

sealed class BtDeviceConnectionBroadcast {
    object BtDeviceConnected: BtDeviceConnectionBroadcast()
    object BtDeviceDisconnected: BtDeviceConnectionBroadcast()

    override fun toString() = javaClass.simpleName
}
