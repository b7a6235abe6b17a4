/*
 * Switches the connected device's manual busylight on or off through its manual busylight handler,
 * not the feature handler, and returns that handler's Result.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight

class UpdateManualBusyLightUseCase(
    private val deviceProvider: DeviceProvider,
) {
    suspend operator fun invoke(enable: Boolean): Result<Unit> {
        val value = when (enable) {
            true -> IBritetixDeviceManualBusylight.BusylightValue.ON
            false -> IBritetixDeviceManualBusylight.BusylightValue.OFF
        }

        // A null device or handler yields NoDeviceConnectedException; for example, enable = true
        // with no device returns that error and ON is never sent.
        return deviceProvider.connectedDevice?.manualBusyLightHandler?.setManualBusyLight(value)
            ?: Result.Error(NoDeviceConnectedException())
    }
}
