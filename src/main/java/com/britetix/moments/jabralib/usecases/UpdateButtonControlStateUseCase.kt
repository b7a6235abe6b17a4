/*
 * Forwards a button control setting to the connected device's button controls handler, returning
 * that handler's result, or null when there is no device or handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.util.Result

class UpdateButtonControlStateUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(buttonControl: ButtonControl): Result<Unit>? {
        return deviceProvider.connectedDevice?.buttonControlsHandler?.setButtonControlState(buttonControl)
    }
}
