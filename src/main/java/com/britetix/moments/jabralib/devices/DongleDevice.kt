/*
 * Enumerates dongle kinds: the two Link models named here, plus NONE.
 */
package com.britetix.moments.jabralib.devices

enum class DongleDevice {
    LINK_380,
    LINK_370,
    NONE,
}
