/*
 * Fetches the speed dial number from the connected device, falling back to Result.Error("Unknown
 * error") when there is no device or handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class GetSpeedDialNumberUseCase (private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<String> =
        deviceProvider.connectedDevice?.speedDialNumberHandler?.getSpeedDialNumber()
            ?: Result.Error("Unknown error")
}
