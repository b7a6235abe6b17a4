/*
 * Sends InCallEqualizer(true, setting) to the connected device's feature handler, then returns
 * Success.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.util.Result

/**
 * Use this to handle in call equalizer feature
 */
class UpdateInCallEqualizerUseCase(private val deviceProvider: DeviceProvider) {

    /**
     * The setting defaults to null and is passed on unchanged; with no device or handler the safe
     * calls skip the send.
     */
    suspend operator fun invoke(setting: String? = null): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler?.setInCallEqualizer(
            InCallEqualizer(true, setting),
        )
        return Result.Success(Unit)
    }
}
