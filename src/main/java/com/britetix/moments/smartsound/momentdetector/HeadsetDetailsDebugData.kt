/*
 * Carries headset identity fields, all plain strings, for debug reports.
 */
package com.britetix.moments.smartsound.momentdetector

data class HeadsetDetailsDebugData(
    val name: String,
    val deviceVersion: String,
    val productID: String,
    val serialNumber: String,
)
