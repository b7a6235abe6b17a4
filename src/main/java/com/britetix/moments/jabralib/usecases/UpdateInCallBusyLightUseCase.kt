/*
 * Passes an InCallBusyLight setting to the connected device's feature handler and returns that
 * handler's Result unchanged.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class UpdateInCallBusyLightUseCase(
    private val deviceProvider: DeviceProvider,
) {

    suspend operator fun invoke(inCallBusyLight: InCallBusyLight): Result<Unit> {
        // When no device or handler is present, the caller gets a NoDeviceConnectedException
        // error.
        return deviceProvider.connectedDevice?.featureHandler?.setInCallBusyLight(inCallBusyLight)
            ?: Result.Error(NoDeviceConnectedException())
    }
}
