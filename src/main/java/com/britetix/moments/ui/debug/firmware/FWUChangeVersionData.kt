/*
 * Holds a device name, its current firmware version and the selectable versions.
 */
package com.britetix.moments.ui.debug.firmware

data class FWUChangeVersionData(
    val deviceName: String,
    val firmwareCurrentVersion: String,
    val firmwares: List<String>,
)
