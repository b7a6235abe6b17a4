/*
 * Changes only the hear-through mode: it reads the device's current HearThrough, copies it with
 * the new mode string and writes it back, so the other fields keep the values just read.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.livedata.features.HearThroughMode
import com.britetix.moments.jabralib.util.Result

/**
 * Use this to handle hear through feature
 */
class UpdateHearThroughModeUseCase(
    private val deviceProvider: DeviceProvider
) {

    suspend operator fun invoke(mode: HearThroughMode): Result<Unit> {
        // A missing device, feature handler or current value gives an error before anything is
        // written.
        val hearThrough: HearThrough = deviceProvider.connectedDevice?.featureHandler?.hearThrough
            ?: return Result.Error("Couldn't retrieve HearThrough")

        deviceProvider.connectedDevice?.featureHandler?.setHearThrough(hearThrough.copy(mode = mode.modeString))

        return Result.Success(Unit)
    }
}
