/*
 * Link states that decide whether a device lookup runs (CONNECTED) or is cancelled.
 */
package com.britetix.moments.gaialib.repositories.connection

enum class GaiaConnectionState {
    CONNECTED,
    DISCONNECTED,
    UNAVAILABLE,
}
