/*
 * Asks the connected device's controls handler to reset the My Controls configuration for the
 * given context. A missing device or handler maps to Result.Error(NoDeviceConnectedException),
 * never null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class ResetMyControlsToDefaultsUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(context: MyControlsHandler.Context): Result<Unit> {
        return deviceProvider.connectedDevice?.myControlsHandler?.resetConfiguration(context)
            ?: Result.Error(NoDeviceConnectedException())
    }
}
