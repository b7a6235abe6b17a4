/*
 * Turns vibration on or off on the connected device, always marking the feature as supported.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.Vibration
import com.britetix.moments.jabralib.util.Result

class UpdateVibrationUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // The setter's outcome is not checked, so Success is returned even when no device or
        // feature handler exists.
        deviceProvider.connectedDevice?.featureHandler?.setVibration(
            Vibration(
                supported = true,
                enabled = enabled
            )
        )
        return Result.Success(Unit)
    }
}
