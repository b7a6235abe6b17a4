/*
 * Builds a supported HeadsetPrompts setting from the enabled flag and hands it to the connected
 * device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HeadsetPrompts
import com.britetix.moments.jabralib.util.Result

class UpdateHeadsetPromptsUseCase(
    private val deviceProvider: DeviceProvider
) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler?.setHeadsetPrompts(
            HeadsetPrompts(supported = true, enabled = enabled)
        )
        // Returns Success regardless of whether a device existed or what the setter returned.
        return Result.Success(Unit)
    }
}
