/*
 * Contract for a hub that takes in connection broadcasts via onDeviceConnectionBroadcast and
 * passes them to registered lambdas.
 */
package com.britetix.moments.jabralib.connections.broadcasts

interface BtDeviceConnectionBroadcastHandler {
    fun addDeviceConnectionBroadcastListener(listener: (BtDeviceConnectionBroadcast) -> Unit)
    fun removeDeviceConnectionBroadcastListener(listener: (BtDeviceConnectionBroadcast) -> Unit)
    fun onDeviceConnectionBroadcast(broadcast: BtDeviceConnectionBroadcast)

}
