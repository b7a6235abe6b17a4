/*
 * Builds an OptimizeCallQuality with its first argument true and the requested enabled value, and
 * sends it to the connected device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality
import com.britetix.moments.jabralib.util.Result

class UpdateOptimizeCallQualityUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler?.setOptimizeCallQuality(
            OptimizeCallQuality(
                true,
                enabled,
            ),
        )
        // The safe calls skip the write when no device is connected, yet Success is still
        // returned.
        return Result.Success(Unit)
    }
}
