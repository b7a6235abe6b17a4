/*
 * Sets the connected device's auto-answer flag, keeping the setting's other fields from its
 * current value.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class UpdateAutoAnswerCallsUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        val currentValue = deviceProvider.connectedDevice?.featureHandler?.autoAnswerCall
            ?: return Result.Error("Couldn't retrieve AutoAnswerCall")
        // The device is looked up again here; if it is gone by now, the write is skipped but
        // Success is still returned.
        deviceProvider.connectedDevice?.featureHandler?.setAutoAnswerCall(currentValue.copy(enabled = enabled))
        return Result.Success(Unit)
    }
}
