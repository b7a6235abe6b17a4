package com.britetix.moments.jabralib.emulator

/**
 * Repository used by an [EmulatedDevice] to keep track of
 * the device's current and next firmware versions.
 */
interface EmulatedDeviceRepository {

    /**
     * Kept as strings. EmulatedDevice passes this repository to EmulatedFirmwareUpdate, which
     * reads and advances these versions.
     */
    val currentFirmwareVersion: String
    val nextFirmwareVersion: String

    /**
     * Increment the next firmware version.
     */
    fun incrementNextFirmwareVersion()

    /**
     * Increment the current firmware version.
     */
    fun incrementCurrentFirmwareVersion()
}
