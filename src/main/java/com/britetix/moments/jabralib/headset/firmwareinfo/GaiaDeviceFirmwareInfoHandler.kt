/*
 * Answers firmware questions for a GAIA-connected headset using two sources: the version the
 * device reports through GaiaDevice, and the release list FirmwareClient returns for the product's
 * pid. Update availability is decided by fetching the latest release version first, then the
 * device version, and comparing them as integer arrays built by the private version helpers. Most
 * public methods switch to the injected dispatcher; getAvailableFirmwareInfo runs on the caller's
 * context. Firmware lock is reported as disabled and cannot be changed.
 */
package com.britetix.moments.jabralib.headset.firmwareinfo

import android.util.Log
import com.britetix.jabraassetservice.data.model.firmware.Firmware
import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.BuildConfig
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.http.FirmwareClient
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Result.Error
import com.britetix.moments.jabralib.util.Result.Success
import com.britetix.moments.jabralib.util.asBritetixResult
import com.britetix.moments.jabralib.util.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Pass a different context as dispatcher to control where the withContext blocks run; it defaults
 * to Dispatchers.Default.
 */
class GaiaDeviceFirmwareInfoHandler(
    private val productId: DeviceProductId,
    private val gaiaDevice: GaiaDevice,
    private val firmwareClient: FirmwareClient,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : FirmwareInfoHandler {

    override suspend fun isFirmwareUpdateAvailable(): Result<Boolean> =
        withContext(dispatcher) {
            // Certification builds report no update without contacting either the server or the
            // device.
            if (BuildConfig.CONFIG_IS_CERTIFICATION) {
                return@withContext Success(false)
            }

            // Empty strings mean "not set"; the final check treats an empty version as no update.
            var latestVersion = ""
            var currentVersion = ""

            // The latest version is fetched before the device version, so a server failure returns
            // its Error without querying the headset. onSuccess copies the value out, and the when
            // returns any Error unchanged from withContext.
            getLatestAvailableFirmwareVersion().apply {
                onSuccess {
                    latestVersion = it
                }
                when (this) {
                    is Success -> Unit
                    is Error -> return@withContext this
                }
            }

            getCurrentFirmwareVersion().apply {
                onSuccess {
                    currentVersion = it
                }
                when (this) {
                    is Success -> Unit
                    is Error -> return@withContext this
                }
            }

            // For example, latest "1.3.0" and current "1.2.9" become [1,3,0,0] and [1,2,9,0]; at
            // index 1, 3 > 2 gives true. The string inequality check matters because isLaterThan
            // returns true for equal versions.
            Success(
                latestVersion.isNotEmpty() && currentVersion.isNotEmpty() && latestVersion !=
                    currentVersion &&
                    isLaterThan(latestVersion, currentVersion)
            )
        }
    override suspend fun getAvailableFirmwareInfo(): Result<List<Firmware>> {
        // Integer.toHexString gives lowercase hex without leading zeros, so pid 4660 becomes
        // "1234"; the other lookups use the same form.
        val pid = Integer.toHexString(productId.pid)
        // getOrNull reduces any client failure to the generic Error below, so the original cause
        // is not passed on.
        return firmwareClient.getFirmwareListForPid(pid).getOrNull()?.let { firmwareReleases ->
            Log.d(
                TAG,
                "Available firmwares for ${DeviceProductId.fromPid(productId.pid)}" +
                    " found"
            )
            Success(firmwareReleases.releases.map { it })
        } ?: run {
            Log.d(
                TAG,
                "Available firmwares not found."
            )
            Error("Latest version not fetched.")
        }
    }
    override suspend fun getFirmwareUpdateInfo(): Result<FirmwareInfo> =
        withContext(dispatcher) {
            val productIdString = Integer.toHexString(productId.pid)
            // The first release is taken as the latest. An empty release list is filtered out so
            // the index 0 read cannot throw; that case falls through to the Error.
            firmwareClient.getLatestFirmwareInfoForPid(productIdString).getOrNull()
                ?.takeIf { it.releases.isNotEmpty() }
                ?.let { latestFirmware ->
                    Success(
                        FirmwareInfo(
                            latestFirmware.releases[0].version,
                            latestFirmware.releases[0].releaseNotes
                        )
                    )
                } ?: run {
                Error("Latest firmware not found")
            }
        }

    override suspend fun getLatestAvailableFirmwareVersion(): Result<String> =
        withContext(dispatcher) {
            val pid = Integer.toHexString(productId.pid)
            // Same lookup as getFirmwareUpdateInfo, but returns only the version string of release
            // 0.
            firmwareClient.getLatestFirmwareInfoForPid(pid).getOrNull()
                ?.takeIf { it.releases.isNotEmpty() }?.let { latestFirmware ->
                Log.d(
                    TAG,
                    "Latest available firmware for ${DeviceProductId.fromPid(
                        productId.pid
                    )} " +
                        "found: ${latestFirmware.releases.get(0).version}"
                )
                Success(latestFirmware.releases[0].version)
            } ?: run {
                Log.d(
                    TAG,
                    "Latest available firmware version not fetched"
                )
                Error("Latest version not fetched")
            }
        }

    override suspend fun getCurrentFirmwareVersion(): Result<String> =
        withContext(dispatcher) {
            // The GAIA result is mapped into this library's Result type, so callers see the same
            // Success/Error shape as on the server paths.
            gaiaDevice.getFirmwareVersion().asBritetixResult()
        }

    override suspend fun isFirmwareLockEnabled(): Result<Boolean> =
        withContext(dispatcher) {
            // Lock is always reported as off, and setFirmwareLockEnabled returns an
            // UnsupportedException error.
            Success(false)
        }

    override suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            Error(UnsupportedException())
        }

    // A single trailing letter on the last component becomes an extra component holding its char code.
    private fun convertVersionStringToNumArray(versionString: String): IntArray {
        // For example, "2.1.4c" splits into ["2","1","4c"], with digits "4" and letters "c",
        // giving [2,1,4,99]. "2.1.4" gives [2,1,4,0], so a build with one letter ranks above the
        // plain one.
        val elements = versionString.split(".").toMutableList()
        val subElement = elements.last()
        val digits = subElement.filter { it in '0'..'9' }
        val letters = subElement.filter { it in 'a'..'z' || it in 'A'..'Z' }
        if (letters.isNotEmpty()) {
            elements[elements.size - 1] = digits
            if (letters.length == 1) {
                elements.add(letters.get(0).code.toString())
            } else {
                // Two or more letters collapse to 0, the same as having no letter.
                elements.add("0")
            }
        } else {
            elements.add("0")
        }
        // toInt throws NumberFormatException for any non-numeric component, such as the empty
        // piece from "1..2" or letters in a middle component; isLaterThan catches it.
        return elements.map { it.toInt() }.toIntArray()
    }

    private fun isLaterThan(versionString: String, baseVersion: String): Boolean {
        return try {
            val versions = convertVersionStringToNumArray(versionString)
            val baseVersions = convertVersionStringToNumArray(baseVersion)
            isEqualToOrHigherThan(
                versions,
                baseVersions,
                0,
                versions,
                baseVersions,
            )
        } catch (e: Exception) {
            // A parse failure is logged and counted as not later, so a malformed version never
            // reports an update.
            versionString.loge("isLaterThan exception: ${e.message}")
            false
        }
    }

    private fun isEqualToOrHigherThan(
        leftVersions: IntArray,
        baseVersions: IntArray,
        index: Int,
        originalLeft: IntArray,
        originalRight: IntArray,
    ): Boolean {
        // Compares one component per call, starting at index. A higher left value returns true, a
        // lower one returns false, and a tie recurses to the next index. Once either array runs
        // out, every compared component was equal and the result is true.
        if (index < leftVersions.size && index < baseVersions.size) {
            // Values come from originalLeft and originalRight while the bounds come from
            // leftVersions and baseVersions; isLaterThan passes the same arrays for both pairs.
            val leftVal: Int = originalLeft.get(index)
            val origVal: Int = originalRight.get(index)
            if (leftVal > origVal) {
                return true
            }
            if (leftVal == origVal) {
                return isEqualToOrHigherThan(
                    leftVersions,
                    baseVersions,
                    index + 1,
                    originalLeft,
                    originalRight,
                )
            }
        } else {
            return true
        }
        return false
    }

    companion object {
        /**
         * Tag used by the Log.d calls in this class.
         */
        const val TAG = "GaiaDeviceFirmwareInfoHandler"
    }
}
