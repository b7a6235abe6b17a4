/*
 * Writes a caller-built HearThrough to the connected device's feature handler and returns that
 * handler's own Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

/**
 * Use this to handle hear through feature
 */
class UpdateHearThroughUseCase(
    private val deviceProvider: DeviceProvider
) {

    suspend operator fun invoke(hearThrough: HearThrough): Result<Unit> {
        // A missing device or feature handler makes the chain null, which becomes a
        // NoDeviceConnectedException error.
        return deviceProvider.connectedDevice?.featureHandler?.setHearThrough(hearThrough)
            ?: Result.Error(NoDeviceConnectedException())
    }
}
