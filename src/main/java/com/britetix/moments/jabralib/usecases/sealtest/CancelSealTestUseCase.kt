/*
 * Asks the connected device's seal test handler to cancel the seal test, or returns a
 * NoDeviceConnectedException error when there is no device or handler.
 */
package com.britetix.moments.jabralib.usecases.sealtest

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class CancelSealTestUseCase(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(): Result<Unit> = deviceProvider.connectedDevice?.sealTestHandler
        ?.cancelSealTest() ?: Result.Error(NoDeviceConnectedException())
}
