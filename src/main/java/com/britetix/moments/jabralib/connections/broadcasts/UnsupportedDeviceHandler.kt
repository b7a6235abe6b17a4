package com.britetix.moments.jabralib.connections.broadcasts

/**
 * Lets callers follow connection changes of devices that are not supported, using the same
 * broadcast type.
 */
interface UnsupportedDeviceHandler {
    fun addUnsupportedDeviceConnectionStateChangedListener(listener: (BtDeviceConnectionBroadcast) -> Unit)
    fun removeUnsupportedDeviceConnectionStateChangedListener(listener: (BtDeviceConnectionBroadcast) -> Unit)
}
