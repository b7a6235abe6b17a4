/*
 * States a device connection can report, from configuring through error.
 */
package com.britetix.moments.gaialib.repositories.connection

enum class DeviceConnectionState {
    Configuring,
    Connected,
    Disconnected,
    Error,
}
