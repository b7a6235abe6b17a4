/*
 * Declares a subset of FirmwareInfoHandler's calls with identical signatures, omitting its
 * available-firmware list and update-check queries.
 */
package com.britetix.moments.jabralib.headset.firmwareinfo

import com.britetix.moments.jabralib.util.Result

interface FirmwareInfoProxy {

    // Firmware update info
    suspend fun getCurrentFirmwareVersion(): Result<String>
    /**
     * Answers with the same FirmwareInfo type as the handler.
     */
    suspend fun getFirmwareUpdateInfo(): Result<FirmwareInfo>
    suspend fun isFirmwareLockEnabled(): Result<Boolean>

    // Setter
    suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit>
}
