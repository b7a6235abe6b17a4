/*
 * Answers firmware questions for a headset by passing them to FirmwareInfoProxy, with each proxy
 * call run on the injected dispatcher (IO by default). Listing available firmware always returns
 * an UnsupportedException error. When the CONFIG_IS_CERTIFICATION build flag is set, the lock is
 * reported as enabled and no update is reported, and the proxy is not asked. The update check
 * chains two proxy calls, stops at the first error, and then compares version strings.
 */
package com.britetix.moments.jabralib.headset.firmwareinfo

import com.britetix.jabraassetservice.data.model.firmware.Firmware
import com.britetix.moments.jabralib.BuildConfig
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BritetixDeviceFirmwareInfoHandler(
    private val proxy: FirmwareInfoProxy,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : FirmwareInfoHandler {

    override suspend fun getAvailableFirmwareInfo(): Result<List<Firmware>> =
        Result.Error(UnsupportedException())

    override suspend fun getCurrentFirmwareVersion(): Result<String> = withContext(dispatcher) {
        proxy.getCurrentFirmwareVersion()
    }

    override suspend fun getFirmwareUpdateInfo(): Result<FirmwareInfo> = withContext(dispatcher) {
        proxy.getFirmwareUpdateInfo()
    }

    override suspend fun getLatestAvailableFirmwareVersion(): Result<String> =
        withContext(dispatcher) {
            // Only latestFirmwareVersion is kept from the update info, and an error is passed on
            // with the same exception.
            when (val res = proxy.getFirmwareUpdateInfo()) {
                is Result.Success -> Result.Success(res.value.latestFirmwareVersion)
                is Result.Error -> Result.Error(res.exception)
            }
        }

    override suspend fun isFirmwareLockEnabled(): Result<Boolean> = withContext(dispatcher) {
        if (BuildConfig.CONFIG_IS_CERTIFICATION) {
            Result.Success(true)
        } else {
            proxy.isFirmwareLockEnabled()
        }
    }

    override suspend fun isFirmwareUpdateAvailable(): Result<Boolean> = withContext(dispatcher) {
        if (BuildConfig.CONFIG_IS_CERTIFICATION) {
            return@withContext Result.Success(false)
        }

        // The current version is read first, so if that read fails, the update info is never
        // requested.
        val currentFirmwareVersion = when (val res = proxy.getCurrentFirmwareVersion()) {
            is Result.Success -> res.value
            is Result.Error -> return@withContext Result.Error(res.exception)
        }

        val latestFirmwareVersion = when (val res = proxy.getFirmwareUpdateInfo()) {
            is Result.Success -> res.value.latestFirmwareVersion
            is Result.Error -> return@withContext res
        }

        // An empty version on either side means no update. The inequality is needed because
        // isLaterThan also returns true for equal versions. It compares only the components both
        // versions share, so "1.2.0" against "1.2" still counts as newer.
        val isUpdateAvailable =
            latestFirmwareVersion.isNotEmpty() &&
                currentFirmwareVersion.isNotEmpty() &&
                latestFirmwareVersion != currentFirmwareVersion &&
                latestFirmwareVersion.isLaterThan(currentFirmwareVersion)

        Result.Success(isUpdateAvailable)
    }

    override suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            proxy.setFirmwareLockEnabled(enabled)
        }
}
