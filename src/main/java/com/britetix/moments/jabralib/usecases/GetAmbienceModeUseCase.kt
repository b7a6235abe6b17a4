/*
 * Reads the current ambience mode from the connected headset, giving null when no device is
 * connected or it lacks an ambience feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class GetAmbienceModeUseCase(private val deviceProvider: DeviceProvider) {
    suspend operator fun invoke(): AmbienceMode.Settings? {
        return deviceProvider.connectedDevice?.ambienceModeFeatureHandler?.getAmbienceModeTypeFromHeadset()
    }
}
