/*
 * Writes a new auto-pause-music setting to the connected device, with the first argument fixed at
 * true and the second taken from the caller.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoPauseMusic
import com.britetix.moments.jabralib.util.Result

class UpdateAutoPauseMusicUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(enabled: Boolean): Result<Unit> {
        deviceProvider.connectedDevice?.featureHandler?.let {
            it.setAutoPauseMusic(AutoPauseMusic(true, enabled))
        }

        // Reached whether or not a device was present, so callers get Success either way.
        return Result.Success(Unit)
    }
}
