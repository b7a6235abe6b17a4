/*
 * Reads the ESN from the connected device's info handler. A null return means there is no device
 * or no info handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result

class GetESNUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<String>? {
        return deviceProvider.connectedDevice?.infoHandler?.getEsn()
    }
}
