/*
 * Sends a supported ConnectionMode with the given enabled flag to the connected device's feature
 * handler and returns the handler's result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.util.Result

class UpdateConnectionModeUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // With no device or feature handler the safe-call chain yields null, which the elvis turns
        // into an error.
        return deviceProvider.connectedDevice?.featureHandler
            ?.setConnectionMode(ConnectionMode(supported = true, enabled = enabled))
            ?: Result.Error("Unknown error")
    }
}
