/*
 * Kinds of earbud or headset loss sent to the disconnection callback.
 */
package com.britetix.moments.findmyjabra.connection

enum class DeviceDisconnectionEvent {
    ONLY_LEFT_CONNECTED_AFTER_BOTH,
    ONLY_RIGHT_CONNECTED_AFTER_BOTH,
    LEFT_DISCONNECTED,
    RIGHT_DISCONNECTED,
    BOTH_DISCONNECTED,
    NON_TRUE_WIRELESS_DISCONNECTED
}
