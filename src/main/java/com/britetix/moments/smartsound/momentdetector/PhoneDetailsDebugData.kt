/*
 * Carries the phone model and OS strings for debug reports.
 */
package com.britetix.moments.smartsound.momentdetector

data class PhoneDetailsDebugData(
    val model: String,
    val os: String,
)
