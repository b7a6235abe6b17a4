/*
 * Sends a speed dial number to the connected device. With no device or handler, it returns an
 * "Unknown error" Error.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class UpdateSpeedDialNumberUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(number: String) =
        deviceProvider.connectedDevice?.speedDialNumberHandler?.setSpeedDialNumber(number)
            ?: Result.Error("Unknown error")
}
