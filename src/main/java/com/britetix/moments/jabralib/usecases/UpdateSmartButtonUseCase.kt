/*
 * Sends a SmartButton with its first argument true and the optional setting to the connected
 * device's feature handler, returning the handler's Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.SmartButton
import com.britetix.moments.jabralib.util.Result

class UpdateSmartButtonUseCase(private val deviceProvider: DeviceProvider) {
    /**
     * setting defaults to null, which is passed into SmartButton as is.
     */
    suspend operator fun invoke(setting: String? = null): Result<Unit> {
        // Both a missing feature handler and a null Result from setSmartButton give the same
        // generic Error message.
        val featureHandler = deviceProvider.connectedDevice?.featureHandler
            ?: return Result.Error("Unknown error")
        return featureHandler.setSmartButton(
            SmartButton(
                true,
                setting,
            ),
        ) ?: Result.Error("Unknown error")
    }
}
