/*
 * Starts a seal test through the connected device's seal test handler; without a device or handler
 * the result is a NoDeviceConnectedException error instead.
 */
package com.britetix.moments.jabralib.usecases.sealtest

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class StartSealTestUseCase(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(): Result<Unit> =
        deviceProvider.connectedDevice?.sealTestHandler?.startSealTest()
            ?: Result.Error(NoDeviceConnectedException())
}
