/*
 * Asks the device for its current firmware version, then passes it along with the caller's details
 * to onProvided, or passes an error message to onError.
 */
package com.britetix.moments.analytics

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.util.Result

internal suspend fun reportDeviceDetails(
    device: Device,
    onProvided: (headsetName: String, productId: Int, serialNumber: String, firmwareVersion: String) -> Unit,
    headsetName: String,
    productId: Int,
    serialNumber: String,
    onError: (msg: String) -> Unit
) {
    // Suspends until the firmware query returns, and each outcome calls exactly one of the two
    // callbacks.
    when (val firmwareInfo = device.firmwareInfoHandler.getCurrentFirmwareVersion()) {
        is Result.Success -> {
            onProvided(
                headsetName,
                productId,
                serialNumber,
                firmwareInfo.value
            )
        }
        is Result.Error -> {
            // If the exception has no message, the fixed text "Unknown error" is used, so onError
            // always gets a non-null string.
            onError(firmwareInfo.exception.message ?: "Unknown error")
        }
    }
}
