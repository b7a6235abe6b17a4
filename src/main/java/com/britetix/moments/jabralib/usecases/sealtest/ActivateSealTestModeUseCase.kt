/*
 * Forwards a request to switch seal-test mode on or off to the connected device's seal test
 * handler, returning a NoDeviceConnectedException error when no device or handler is available.
 */
package com.britetix.moments.jabralib.usecases.sealtest

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class ActivateSealTestModeUseCase(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(value: Boolean): Result<Unit> =
        deviceProvider.connectedDevice?.sealTestHandler
            ?.activateSealTestMode(value)
            ?: Result.Error(NoDeviceConnectedException())
}
