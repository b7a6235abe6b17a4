/*
 * Asks the connected device's MySound handler to turn play-tone mode off. If there is no connected
 * device or no handler, it returns an error result carrying NoDeviceConnectedException instead.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class ExitPlayToneStateUseCase(
    private val deviceProvider: DeviceProvider
) {

    suspend operator fun invoke(): Result<Unit> = deviceProvider.connectedDevice?.mySoundHandler
        ?.setMySoundPlayToneMode(false) ?: Result.Error(
        NoDeviceConnectedException()
    )
}
