/*
 * Reads the headset's pairing list. If no device is connected or it has no pairing list handler, a
 * generic Result.Error is returned, so the result is never null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.DevicePairingList
import com.britetix.moments.jabralib.util.Result

class GetDevicePairingListUseCase constructor(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(): Result<DevicePairingList> {
        return deviceProvider.connectedDevice?.pairingListHandler?.getPairingList() ?: Result.Error("Unknown error")
    }
}
