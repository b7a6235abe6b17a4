/*
 * Connection outcomes: assets missing, both connected, one connected, or only the left or right
 * earbud.
 */
package com.britetix.moments.jabralib.devices

enum class ConnectionEvent {
    ASSETS_NOT_AVAILABLE,
    BOTH_CONNECTED,
    ONE_CONNECTED,
    ONLY_LEFT_EARBUD_CONNECTED,
    ONLY_RIGHT_EARBUD_CONNECTED
}
