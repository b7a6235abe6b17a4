/*
 * Sends the given state to the connected device's feature handler as a MultiVibration whose first
 * argument is true.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MultiVibration
import com.britetix.moments.jabralib.util.Result

class UpdateMultiVibrationUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(state: String): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler?.setMultiVibration(MultiVibration(true, state))
        // Success is returned even when no device or feature handler was present.
        return Result.Success(Unit)
    }
}
