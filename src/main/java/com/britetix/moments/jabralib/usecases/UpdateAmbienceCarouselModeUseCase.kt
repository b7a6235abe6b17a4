/*
 * Sends an ordered list of ambience settings to the connected device's carousel handler and
 * returns whatever result that handler gives back.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.result.NoDeviceConnectedException

class UpdateAmbienceCarouselModeUseCase(
    private val deviceProvider: DeviceProvider,
) {
    /**
     * Not declared operator, so callers must call invoke by name; a missing device and a connected
     * device without a carousel handler both produce the same NoDeviceConnectedException error.
     */
    suspend fun invoke(modes: List<AmbienceMode.Settings>): Result<Unit> {
        val device = deviceProvider.connectedDevice
        return if (device != null) {
            val handler = device.ambienceCarouselHandler
            if (handler != null) {
                return handler.setAmbienceModeLoop(modes)
            } else {
                Result.Error(NoDeviceConnectedException())
            }
        } else {
            Result.Error(NoDeviceConnectedException())
        }
    }
}
