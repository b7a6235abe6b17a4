/*
 * Turns an enabled flag into a supported ButtonSounds setting and sends it to the connected
 * device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ButtonSounds
import com.britetix.moments.jabralib.util.Result

class UpdateButtonSoundsUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler
            ?.setButtonSounds(ButtonSounds(supported = true, enabled = enabled))
        // The setter's result is not used, so Success is returned even when no device or handler
        // was present.
        return Result.Success(Unit)
    }
}
