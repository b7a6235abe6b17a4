/*
 * Sets the connected device's auto-mute flag by copying its current auto-mute setting, so only the
 * enabled field changes.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class UpdateAutoMuteCallUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        val currentValue = deviceProvider.connectedDevice?.featureHandler?.autoMuteCall
            ?: return Result.Error("Couldn't retrieve AutoMuteCall")
        deviceProvider.connectedDevice?.featureHandler?.setAutoMuteCall(currentValue.copy(enabled = enabled))
        return Result.Success(Unit)
    }
}
