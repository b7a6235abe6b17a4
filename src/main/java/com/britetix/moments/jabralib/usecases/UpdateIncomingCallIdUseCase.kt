/*
 * Wraps the flag as IncomingCallId(true, enabled), sends it to the connected device's feature
 * handler and returns Success.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.IncomingCallId
import com.britetix.moments.jabralib.util.Result

/**
 * Use this to handle incoming call id feature
 */
class UpdateIncomingCallIdUseCase(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        // The safe calls skip the send when no device or handler is connected.
        deviceProvider.connectedDevice?.featureHandler?.setIncomingCallId(
            IncomingCallId(true, enabled),
        )
        return Result.Success(Unit)
    }
}
