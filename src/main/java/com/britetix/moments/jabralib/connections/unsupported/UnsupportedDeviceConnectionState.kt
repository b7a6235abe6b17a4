/*
 * Connection states an unsupported device reports: connected with its product id, or disconnected.
 */
package com.britetix.moments.jabralib.connections.unsupported

sealed class UnsupportedDeviceConnectionState {
    class UnsupportedDeviceConnected(val productId: Int) : UnsupportedDeviceConnectionState()

    object UnsupportedDeviceDisconnected : UnsupportedDeviceConnectionState()

    /**
     * Prints only the class name, omitting productId.
     */
    override fun toString(): String = this::class.java.simpleName
}
