/*
 * Starts and stops an update, reporting progress to the given listener, and finalises it with a
 * suspend call that returns a Result.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

/**
 * FirmwareUpdate interface for Britetix devices.
 */
interface FirmwareUpdateProxy {
    fun startFirmwareUpdate(languageCode: Int, forceUpload: Boolean, listener: (FirmwareUpdateProgress) -> Unit)
    fun stopFirmwareUpdate(listener: (FirmwareUpdateProgress) -> Unit)
    suspend fun finaliseFirmwareUpdate(): Result<Boolean>
}
