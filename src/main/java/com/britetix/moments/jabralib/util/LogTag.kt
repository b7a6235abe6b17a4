/*
 * Named secondary log tags, each exposing the string appended to log tags.
 */
package com.britetix.moments.jabralib.util

enum class LogTag(val value: String) {
    DEVICE_CONNECTION("DeviceConnection"),
    FIRMWARE_UPDATE("FirmwareUpdateProcess")
}
