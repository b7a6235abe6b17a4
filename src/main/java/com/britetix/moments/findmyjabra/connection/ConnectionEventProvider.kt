package com.britetix.moments.findmyjabra.connection

/**
 * Every callback is optional and defaults to null, so callers pass only the events they need.
 */
interface ConnectionEventProvider {
    fun addEventListener(
        onConnect: ((Any?) -> Unit)? = null,
        onDeviceConnectionEvent: ((Any?) -> Unit)? = null,
        onDeviceDisconnectionEvent: ((Any?) -> Unit)? = null,
        onDisconnect: (() -> Unit)? = null
    )

    fun removeEventListener()
}
