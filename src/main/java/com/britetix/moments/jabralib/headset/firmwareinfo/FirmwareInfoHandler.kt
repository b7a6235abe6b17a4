/*
 * Declares suspending firmware queries and one setter for the firmware lock, each wrapping its
 * answer in Result.
 */
package com.britetix.moments.jabralib.headset.firmwareinfo

import com.britetix.jabraassetservice.data.model.firmware.Firmware
import com.britetix.moments.jabralib.util.Result

interface FirmwareInfoHandler {

    // Firmware update info
    suspend fun getCurrentFirmwareVersion(): Result<String>
    /**
     * Bundles the latest version with its optional release-notes URL as a FirmwareInfo.
     */
    suspend fun getFirmwareUpdateInfo(): Result<FirmwareInfo>
    suspend fun getLatestAvailableFirmwareVersion(): Result<String>
    /**
     * Returns a list of Firmware records rather than a single version string.
     */
    suspend fun getAvailableFirmwareInfo(): Result<List<Firmware>>
    suspend fun isFirmwareUpdateAvailable(): Result<Boolean>
    suspend fun isFirmwareLockEnabled(): Result<Boolean>

    // Setter
    suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit>
}
