/*
 * Reads the headset's connection mode. A missing device or handler becomes a Result.Error with a
 * generic message instead of null, so callers always receive a Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ConnectionMode
import com.britetix.moments.jabralib.util.Result

class GetConnectionModeUseCase constructor(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(): Result<ConnectionMode> {
        return deviceProvider.connectedDevice?.connectionModeHandler?.getConnectionMode() ?: Result.Error("Unknown error")
    }
}
