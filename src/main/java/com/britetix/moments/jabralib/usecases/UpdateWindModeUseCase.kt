/*
 * Switches wind mode on or off on the connected device, keeping its other wind mode fields.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.WindMode
import com.britetix.moments.jabralib.util.Result

class UpdateWindModeUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // The current wind mode is read first so that copy changes only the enabled flag. If the
        // device, handler or wind mode is missing, it returns an Error before anything is sent.
        val windMode: WindMode = deviceProvider.connectedDevice?.featureHandler?.windMode
            ?: return Result.Error("Couldn't retrieve WindMode")

        deviceProvider.connectedDevice?.featureHandler?.setWindMode(
            windMode.copy(enabled = enabled)
        )
        return Result.Success(Unit)
    }
}
