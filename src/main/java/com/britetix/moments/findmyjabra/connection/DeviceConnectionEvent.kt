/*
 * Which earbuds of a headset are connected, or a non-true-wireless headset.
 */
package com.britetix.moments.findmyjabra.connection

enum class DeviceConnectionEvent {
    ONLY_LEFT_CONNECTED,
    ONLY_RIGHT_CONNECTED,
    BOTH_CONNECTED,
    NON_TRUE_WIRELESS_CONNECTED
}
