/*
 * Sets the connected device's automatic volume adjustment flag by copying its current setting, so
 * the setting's other fields are kept.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class UpdateAutomaticVolumeAdjustmentUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        val currentValue = deviceProvider.connectedDevice?.featureHandler?.automaticVolumeAdjustment
            ?: return Result.Error("Couldn't retrieve Automatic Volume Adjustment")
        deviceProvider.connectedDevice?.featureHandler?.let {
            it.setAutomaticVolumeAdjustment(currentValue.copy(enabled = enabled))
        }
        return Result.Success(Unit)
    }
}
