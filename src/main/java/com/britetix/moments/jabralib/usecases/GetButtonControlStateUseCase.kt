/*
 * Reads the button control state from the connected headset. A null return means no device is
 * connected or it has no button controls handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.buttoncontrol.ButtonControl
import com.britetix.moments.jabralib.util.Result

class GetButtonControlStateUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): Result<ButtonControl>? {
        return deviceProvider.connectedDevice?.buttonControlsHandler?.getButtonControlState()
    }
}
