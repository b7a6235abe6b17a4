/*
 * Asks the connected device's controls handler whether My Controls are supported. A missing device
 * or handler becomes Result.Error(NoDeviceConnectedException), so the result is never null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class IsMyControlsSupportedUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<Boolean> {
        return deviceProvider.connectedDevice?.myControlsHandler?.isSupported()
            ?: Result.Error(NoDeviceConnectedException())
    }
}
