/*
 * Contract for adding and removing lambda callbacks that take an UnsupportedDeviceConnectionState.
 */
package com.britetix.moments.jabralib.connections.broadcasts

import com.britetix.moments.jabralib.connections.unsupported.UnsupportedDeviceConnectionState

interface UnsupportedDeviceHandler {
    fun addUnsupportedDeviceConnectionStateChangedListener(listener: (UnsupportedDeviceConnectionState) -> Unit)
    fun removeUnsupportedDeviceConnectionStateChangedListener(listener: (UnsupportedDeviceConnectionState) -> Unit)
}
