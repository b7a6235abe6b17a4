/*
 * Toggles the mono hear-through setting by reading the device's current value and writing back a
 * copy with a new enabled flag.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class UpdateHearThroughForMonoUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // A null current value ends the call early with an error, so nothing is sent.
        val hearThroughForMono =
            deviceProvider.connectedDevice?.featureHandler?.hearThroughForMono
                ?: return Result.Error("Couldn't retrieve HearThroughForMono")
        // copy keeps every other field of the value read above and changes only enabled.
        deviceProvider.connectedDevice?.featureHandler?.setHearThroughForMono(
            hearThroughForMono.copy(enabled = enabled)
        )
        return Result.Success(Unit)
    }
}
