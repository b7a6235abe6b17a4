/*
 * Returns the connected device's ambience mode loop. It returns null when no device or no ambience
 * carousel handler is present, or when the handler itself returns null.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class GetSoundModeLoopUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): List<AmbienceMode.Settings>? {
        val device = deviceProvider.connectedDevice ?: return null
        val handler = device.ambienceCarouselHandler ?: return null

        return handler.getAmbienceModeLoop()
    }
}
