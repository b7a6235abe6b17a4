/*
 * Applies a ButtonConfiguration to the connected device's MyControlsHandler for a given context
 * and passes the handler's Result back to the caller.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class UpdateMyControlsActionUseCase(private val deviceProvider: DeviceProvider) {

    suspend operator fun invoke(context: MyControlsHandler.Context, updated: ButtonConfiguration): Result<Unit> {
        // A missing device or handler yields NoDeviceConnectedException without calling anything.
        val myControlsHandler = deviceProvider.connectedDevice?.myControlsHandler
            ?: return Result.Error(NoDeviceConnectedException())
        // A null Result from the handler is reported with the same NoDeviceConnectedException, so
        // callers cannot tell the two cases apart.
        return myControlsHandler.setButtonConfiguration(context, updated)
            ?: return Result.Error(NoDeviceConnectedException())
    }
}
